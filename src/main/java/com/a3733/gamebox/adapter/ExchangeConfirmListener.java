/*
 * Runs when the user confirms the exchange dialog: it posts the item's id to
 * api/dalromex/zydExchange through MainApi, using the common parameters plus id.
 * TransFormExchangeHandler, built from the same row holder and game, receives the
 * JBeanTransFormExChange response.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.ui.dalromex.tab.GameTransFormExChangeActivity;

import app.gamebox.callback.TransFormExchangeHandler;
import app.net.MainApi;

import java.util.LinkedHashMap;

public class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    public final ExchangeClickConsumer consumer;

    public ExchangeConfirmListener(ExchangeClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GameTransFormExChangeAdapter.TransFormHolder holder = consumer.holder;
        BeanGame game = holder.adapter.game;
        BeanTransFormExChange change = consumer.change;
        // The id comes from the change captured when the row was bound, not from the adapter's
        // current data.
        int id = change.getId();
        MainApi api = MainApi.instance;
        GameTransFormExChangeActivity activity = holder.adapter.exChangeActivity;
        String idText = String.valueOf(id);
        TransFormExchangeHandler handler = new TransFormExchangeHandler(holder, game);
        // Common parameters go in first and id is put afterwards, so a common key named id would
        // be replaced by the item id.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("id", idText);
        // Encryption is requested whenever the api's encryptDisabled flag is false.
        api.request(activity, handler, JBeanTransFormExChange.class,
                api.buildRequest("api/dalromex/zydExchange", params, !api.encryptDisabled, true));
    }
}
