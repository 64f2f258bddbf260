/*
 * Gson type token; subclassing keeps the List<String> generic type available for deserialization.
 */
package app.gamebox.callback;

import com.a3733.gamebox.adapter.QuickCommentAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QuickCommentTypeToken extends TypeToken<List<String>> {

    public QuickCommentTypeToken(QuickCommentAdapter adapter) {
    }

}
