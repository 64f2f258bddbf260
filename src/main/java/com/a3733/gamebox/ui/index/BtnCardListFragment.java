/*
 * Lists gift cards for one category id, with a banner header and a hot-gift block that both start
 * hidden. onRefresh requests page 1 and onLoadMore requests the current pageIndex, each through
 * MainApi.getCardList with a BtnCardListCallback that receives this fragment and the page number.
 * A GameListEvent on the RxBus relay only sets the base class's needRefresh flag. The banner
 * follows the fragment's shown state, and CardBannerHolder supplies the rounded image view for
 * each banner page.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.viewpager.transforms.ZoomOutSlideTransformer;
import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;
import cn.melsavio.libraries.widget.roundimage.RoundImageView;

import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.event.RxBus;
import lib.common.base.widget.banner.ViewHolder;

import app.net.MainApi;
import app.core.UserManager;
import app.http.callback.BtnCardListCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BtnCardListFragment extends BaseRecyclerFragment {

    @BindView(R.id.convenientBanner)
    public ConvenientBanner<BeanCard> convenientBanner;
    @BindView(R.id.header)
    public RecyclerViewHeader header;
    @BindView(R.id.tvHotGiftTitle)
    public TextView tvHotGiftTitle;
    @BindView(R.id.layoutHotGift)
    public View layoutHotGift;

    public String categoryId;
    public GameGiftAdapter adapter;
    public Disposable subscription;

    public static BtnCardListFragment newInstance(String categoryId) {
        BtnCardListFragment frag = new BtnCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_gift;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initData() {
        // Arguments are expected from newInstance; without them getArguments() is null and this
        // line throws.
        categoryId = getArguments().getString("id");
    }

    @Override
    public void initView(View contentView, ViewGroup vg, Bundle savedInstanceState) {
        super.initView(contentView, vg, savedInstanceState);

        adapter = new GameGiftAdapter(activity);
        recyclerView.setAdapter(adapter);

        // 设置banner
        convenientBanner.setPageTransformer(new ZoomOutSlideTransformer(0.9f, 0.9f, 2))
                .setOffscreenPageLimit(2)
                .setPageMargin(15.0f);
        // The header is attached to the list before it is hidden, so it stays bound to the
        // recycler view while invisible.
        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);
        layoutHotGift.setVisibility(View.GONE);

        // 收到事件后标记需要刷新
        subscription = RxBus.Holder.INSTANCE.relay.ofType(UserManager.GameListEvent.class).subscribe(new Consumer<UserManager.GameListEvent>() {
            @Override
            public void accept(@NonNull UserManager.GameListEvent gameListEvent) {
                needRefresh = true; // 让其刷新
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The relay subscription is disposed before the base class tears the view down.
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);

        // The banner field is null before binding and after unbinding, so the shown state is only
        // forwarded while it is bound.
        if (convenientBanner != null)
            convenientBanner.onShownChanged(isShown);
    }

    // banner载图
    public class CardBannerHolder implements ViewHolder {
        /**
         * One image view per holder: createView assigns it and updateUI reuses it, so updateUI
         * depends on createView having run first.
         */
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(6);
            return imageView;
        }

        @Override
        public void updateUI(Context context, int position, Object data) {
            BeanCard card = (BeanCard) data;
            // A null card leaves the page showing its previous image.
            if (card != null) {
                // activity here is the enclosing fragment's field, reachable because this holder
                // is an inner class.
                ImageLoader.load(activity, card.getTitlepic(), imageView);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is fixed before the call, so the callback receives the page that was
        // requested.
        int page = pageIndex;
        MainApi.instance.getCardList(null, categoryId, page, activity,
                new BtnCardListCallback(this, page));
    }

    @Override
    public void onRefresh() {
        // pageIndex is reset before the request, and the callback is told page 1 explicitly.
        pageIndex = 1;
        MainApi.instance.getCardList(null, categoryId, 1, activity,
                new BtnCardListCallback(this, 1));
    }
}
