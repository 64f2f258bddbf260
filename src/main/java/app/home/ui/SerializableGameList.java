/*
 * Serializable wrapper around a game list. The constructor keeps the list as given and does not
 * store the context.
 */
package app.home.ui;

import android.content.Context;

import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializableGameList implements Serializable {
    public ArrayList<BeanGame> games;

    public SerializableGameList(Context context, ArrayList<BeanGame> games) {
        this.games = games;
    }
}
