/*
 * Checks by reflection that each field of each nested class of R holds an id whose top byte is
 * 0x7f, that no id repeats within a class, and that all ids of a class share one type byte that no
 * other class uses.
 */
package com.sellerex.books32588;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHoldPackageAndOneTypeBytePerClass() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int type = -1;
            for (Field f : c.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertTrue(name + " is not in package 0x7f", id >>> 24 == 0x7f);
                assertTrue(name + " repeats an id", ids.add(id));
                // For example, 0x7f020001 >>> 16 gives 0x7f02, and masking with 0xff leaves the
                // type byte 0x02.
                int idType = id >>> 16 & 0xff;
                // The first field fixes the class's type byte. The -1 start value marks that none
                // is set yet, since a masked byte is never negative.
                if (type < 0) {
                    type = idType;
                    assertTrue(name + " shares its type byte with another class", types.add(type));
                }
                assertTrue(name + " has another type byte", idType == type);
            }
        }
    }
}
