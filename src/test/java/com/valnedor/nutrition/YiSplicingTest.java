/*
 * Checks YiSplicing.httpParams on three maps: keys come out sorted and joined with "&", entries
 * with empty or null values are left out, and a map with nothing left gives an empty string.
 */
package com.valnedor.nutrition;

import com.valnedor.nutrition.http.YiSplicing;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The query-string rule the article and report pages are opened with. */
public class YiSplicingTest {
    @Test
    public void paramsAreSortedJoinedAndEmptyValuesSkipped() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "t1");
        map.put("id", "42");
        map.put("empty", "");
        assertEquals("id=42&token=t1", YiSplicing.httpParams(map));
        assertEquals("", YiSplicing.httpParams(new HashMap<>()));
        map.put("token", "");
        map.put("id", null);
        assertEquals("", YiSplicing.httpParams(map));
    }
}
