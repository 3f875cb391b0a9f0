/*
 * Reads R's nested id classes by reflection to check how their static int ids are packed, then
 * checks that the AdsAttrs styleable indexes point at their attr ids.
 */
package com.elvoto.city.fire.truck.driving.firefighter.rescue.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest
{

    @Test
    public void idsAreUniqueInPackage7fWithOneTypeBytePerType() throws Exception
    {
        Class<?>[] types = { R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class };
        Set<Integer> ids = new HashSet<Integer>();
        Set<Integer> typeBytes = new HashSet<Integer>();
        for (Class<?> type : types)
        {
            Set<Integer> bytes = new HashSet<Integer>();
            for (Field field : type.getFields())
            {
                // getInt(null) reads the static field, and ids spans every class, so a repeated id
                // fails even across classes.
                int id = field.getInt(null);
                assertTrue(field.getName(), ids.add(id));
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // For example 0x7f020003 splits into top byte 0x7f, type byte 0x02 and entry 3,
                // which must be below the class's field count.
                assertTrue(field.getName(), (id & 0xffff) < type.getFields().length);
                bytes.add((id >>> 16) & 0xff);
            }
            assertEquals(type.getName(), 1, bytes.size());
            // Since bytes holds one value, addAll returns false only when an earlier class already
            // used that type byte.
            assertTrue(type.getName(), typeBytes.addAll(bytes));
        }
    }

    @Test
    public void adsAttrsIndexesFindTheirAttrs()
    {
        assertEquals(3, R.styleable.AdsAttrs.length);
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
    }
}
