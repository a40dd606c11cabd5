/*
 * Reads every static String endpoint of ApiUrls by reflection, moves them to a local host with
 * replaceBaseUrl, and checks both the rewrite and the switch back.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** The server switch: replaceBaseUrl moves every endpoint to the new host and keeps its path. */
public class ApiUrlsTest {

    private final String original = ApiUrls.baseUrl;

    @After
    public void restore() {
        ApiUrls.replaceBaseUrl(original);
    }

    private static Map<String, String> endpoints() throws IllegalAccessException {
        Map<String, String> urls = new HashMap<>();
        for (Field field : ApiUrls.class.getDeclaredFields()) {
            // Only static String fields count, and baseUrl itself is left out because it is the
            // host, not an endpoint.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                    && !field.getName().equals("baseUrl")) {
                urls.put(field.getName(), (String) field.get(null));
            }
        }
        return urls;
    }

    @Test
    public void replaceBaseUrlRewritesEveryEndpointAndCanSwitchBack() throws Exception {
        Map<String, String> before = endpoints();
        // This stops the loop below from passing on an empty scan.
        assertTrue(before.size() > 70);

        ApiUrls.replaceBaseUrl("http://127.0.0.1:8123");
        for (Map.Entry<String, String> e : endpoints().entrySet()) {
            // Each endpoint must equal its old value with the old base replaced; the field name is
            // the failure message.
            assertEquals(e.getKey(), before.get(e.getKey()).replace(original, "http://127.0.0.1:8123"), e.getValue());
        }
        assertEquals("http://127.0.0.1:8123/api/order/lists/", ApiUrls.orderListsUrl);

        ApiUrls.replaceBaseUrl(original);
        assertEquals(before, endpoints());
    }
}
