/*
 * Turns a JSON request body into a signature that does not depend on key order, because keys are
 * sorted before the string is built. Any exception, such as one from a null body, is caught and
 * makes the result null.
 */
package app.core;

import common.ClickGuard;

import org.json.JSONObject;

// Signs API request parameters by sorting them, wrapping them in a fixed prefix and secret,
// and returning the lowercase hash of the result.
public class RequestSigner {

    public static final RequestSigner INSTANCE = new RequestSigner();

    public long lastRequestTime;
    public long lastSignTime;

    // Signs the provided request body.
    // Builds the prefix + sorted "key=value" pairs + the secret,
    // then returns the lowercase hash, or null on failure.
    public final String sign(JSONObject requestBody) {
        try {
            java.util.Iterator<String> keysIterator = requestBody.keys();
            java.util.ArrayList<String> keys = new java.util.ArrayList<>();
            while (keysIterator.hasNext()) {
                keys.add(keysIterator.next());
            }
            // String.compareTo sorts by UTF-16 code unit, so uppercase keys come before lowercase
            // ones: "B" sorts before "a".
            java.util.Collections.sort(keys, new java.util.Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.compareTo(b);
                }
            });

            StringBuilder sb = new StringBuilder();
            sb.append("SIGN_PREFIX_PLACEHOLDER");
            for (String key : keys) {
                // Pairs are joined with no separator between them, so {"b":"2","a":"1"} gives
                // a=1b=2 between the fixed leading and trailing strings. getString also turns
                // number and boolean values into text.
                sb.append(key).append("=").append(requestBody.getString(key));
            }
            sb.append("SIGN_SECRET_PLACEHOLDER");
            return ClickGuard.ViewUtils.hash(sb.toString()).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
