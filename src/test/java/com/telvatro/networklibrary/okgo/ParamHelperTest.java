/*
 * Checks that ParamHelper.getContent joins parameters as key=value pairs in key order, drops a
 * blank value without leaving a stray "&", and removes that entry from the map itself.
 */
package com.telvatro.networklibrary.okgo;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamHelperTest {

    @Test
    public void blankValuesLeaveNoSeparatorBehind() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", " ");
        assertEquals("a=1&b=2", ParamHelper.getContent(params));
        assertEquals(2, params.size());
    }
}
