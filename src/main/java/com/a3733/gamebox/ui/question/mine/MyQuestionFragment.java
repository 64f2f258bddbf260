/*
 * Loads one paged list of the user's questions or answers from api/game/myGameQa. The type
 * argument given to newInstance decides which list. initData reads that type, and initView builds
 * the adapter and the empty-state text from it. onRefresh and onLoadMore both go through
 * loadQuestions, which uses the pageIndex held by the base class. Each successful load advances
 * pageIndex, so the next call fetches the following page.
 */
package com.a3733.gamebox.ui.question.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.GameQuestionMineAdapter;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.bean.question.JBeanGameQuestion;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import app.net.HttpCallback;
import app.net.MainApi;

import java.util.LinkedHashMap;
import java.util.List;

public class MyQuestionFragment extends BaseRecyclerFragment {

    public static final String QUESTION_TYPE = "question_type";
    /**
     * Read from the arguments in initData. Any value other than 1 or 2 leaves the empty-state text
     * null.
     */
    public int questionType; /*1:我的提问 2:我的回答*/

    public GameQuestionMineAdapter adapter;

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Relies on initData having already set questionType, since both the adapter and the empty
        // text depend on it.
        adapter = new GameQuestionMineAdapter(activity, questionType);
        recyclerView.setAdapter(adapter);

        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        String text = null;
        if (questionType == 1) {
            text = "暂无我的提问";
        } else if (questionType == 2) {
            text = "暂无我的回答";
        }
        tvEmpty.setText(text);
        emptyLayout.setEmptyView(emptyView);
    }

    /**
     * The type travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MyQuestionFragment newInstance(int type) {
        MyQuestionFragment fragment = new MyQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QUESTION_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        questionType = getArguments().getInt(QUESTION_TYPE);
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so that addItems clears the list instead of appending, because it is told to
        // clear whenever pageIndex is 1.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        loadQuestions();
    }

    public final void loadQuestions() {
        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put("type", String.valueOf(questionType));
        params.put("page", String.valueOf(pageIndex));
        api.request(activity, new HttpCallback() {

            @Override
            public void onSuccess(Object t) {
                JBeanGameQuestion jBeanGameQuestion = (JBeanGameQuestion) t;
                JBeanGameQuestion.DataBean data = jBeanGameQuestion.getData();
                if (data == null) {
                    // A missing data block clears the list on the first page and reports no
                    // further items, without advancing pageIndex.
                    adapter.addItems(null, pageIndex == 1);
                    recyclerView.onOk(false, null);
                    return;
                }
                int questionTotal = data.getQuestionTotal();
                int answerTotal = data.getAnswerTotal();
                List<BeanQuestion> list = data.getList();
                adapter.addItems(list, pageIndex == 1);
                // More loading is allowed only when this page returned at least one item. For
                // example, an empty page 3 stops further loads.
                recyclerView.onOk(list != null && list.size() > 0, null);

                // Advanced only on success, so a failed load retries the same page.
                pageIndex++;
            }

            @Override
            public void onFailure(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

        }, JBeanGameQuestion.class, api.buildRequest("api/game/myGameQa", params, !api.encryptDisabled, true));
    }

}
