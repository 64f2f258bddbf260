package app.home.ui;

import android.content.Context;

import lib.core.base.bean.Item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder; writing it fails unless every Item is itself serializable.
 */
public class SerializableGameList implements Serializable {
    public ArrayList<Item> games;

    public SerializableGameList(Context context, ArrayList<Item> games) {
        this.games = games;
    }
}
