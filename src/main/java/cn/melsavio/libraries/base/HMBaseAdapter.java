/*
 * RecyclerView adapter base that places an optional header, the data rows and an optional
 * load-state footer in one position space. Position 0 is the header when headerViewHolder is set,
 * and the last position is the footer when footerEnabled is true. Every other position maps into
 * items after skipping the header. getItemViewType tags header and footer as -1 and -2, and
 * onCreateViewHolder uses those tags to return the stored header holder or inflate a footer,
 * leaving other types to the subclass's onCreate. setState stores a LoadState and rebinds the
 * footer, which draws it through updateFooter, while optional row animations play once per
 * position as the list grows.
 */
package cn.melsavio.libraries.base;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.R;

import lib.core.common.adapter.FooterClickListener;

import lib.core.common.app.EmptyRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类 - 适配器
 * 需要注意的地方：
 * 1. 对于比较复杂 item 的处理，建议定义多个继承自 ViewHolder 的类
 * 2. 头部和尾部处理起来有点麻烦，所以你能会用到多 itemType 的方法
 * 3. 因为重用的问题，一个 POSITION 对应一个 item type 是最安全的
 */
public abstract class HMBaseAdapter<T> extends RecyclerView.Adapter<HMBaseViewHolder> {

    private final String simpleName = getClass().getSimpleName();

    /**
     * 头部的 HolderView 对象
     */
    public HMBaseViewHolder headerViewHolder;

    /**
     * 数据列表
     */
    public ArrayList<T> items = new ArrayList<>();

    /**
     * 获取当前页面的 Activity
     */
    public Activity activity;

    /**
     * 用户看到脚部的提示的状态
     */
    public LoadState loadState = LoadState.NONE;

    /**
     * 脚部布局是否可用
     */
    public boolean footerEnabled = true;

    /**
     * 是否暗夜模式
     */
    public boolean darkMode;

    /**
     * 重试的事件监听
     */
    public EmptyRetryListener retryListener;

    /**
     * 是否给底部设置完全透明视图，不可设置背景
     */
    public boolean transparentFooter;

    /**
     * 默认的线性插值对象
     */
    public Interpolator interpolator = new LinearInterpolator();

    /*动画的时长*/
    public int animDuration = 300;

    /**
     * 最后一次播放动画的 item 位置
     */
    public int lastAnimPosition = -1;

    /**
     * 没有更多的提示内容
     */
    public String noMoreTip = "已经到底啦~~";

    public HMBaseAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建 Item 视图
     *
     * @param parent
     * @param itemType 视图的内容，由 {@link #getItemType(int, Object)} 给出
     * @return
     */
    public abstract HMBaseViewHolder onCreate(ViewGroup parent, int itemType);

    /*
     * 获取动画设置
     */
    public List<Animator> getItemAnimators(View view, int postion) {
        // Returning null or an empty list turns animation off in onBindViewHolder; subclasses
        // return animators built for the given row view to enable it.
        return null;
    }

    /*
     * 恢复具体的动画状态某个时刻
     */
    public void setLastAnimPosition(int position) {
        // Lowering the mark, for example back to -1, lets rows above it animate again on their
        // next bind.
        this.lastAnimPosition = position;
    }

    /**
     * 添加一个 Item
     *
     * @param item
     */
    public void addItem(T item) {
        // Only the list changes; no notify call is made, so the caller has to refresh the adapter.
        items.add(item);
    }

    /**
     * 添加 item 都数据列表
     *
     * @param models    新的列表
     * @param cleanItem 清除旧的集合数据，否则数据叠加
     */
    public void addItems(List<T> models, boolean cleanItem) {
        if (cleanItem) items.clear();
        int oldSize = items.size();
        // oldSize becomes the adapter position of the first new row: with a header and 5 existing
        // items the new rows start at position 6.
        if (oldSize > 0 && headerViewHolder != null) oldSize++;
        int newSize = 0;
        // Null or empty models add nothing and newSize stays 0.
        if (models != null && models.size() > 0) {
            items.addAll(models);
            newSize = models.size();
        }
        // An empty or just-cleared list gets a full refresh instead of a range insert; with
        // cleanItem true and 3 new models, oldSize is 0 and notifyDataSetChanged runs.
        if (oldSize > 0) {
            notifyItemRangeInserted(oldSize, newSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 获取 item 对象对应的类型，定义同种类型的尽量相同
     *
     * @param position
     * @param item
     * @return
     */
    public int getItemType(int position, T item) {
        // The default puts every data row in type 0; overrides must not return -1 or -2, because
        // onCreateViewHolder treats those as header and footer.
        return 0;
    }

    /**
     * 从集合中丢弃所有的对象
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public boolean isFooterPosition(int position) {
        // With a header, 4 items and the footer enabled, getItemCount is 6 and only position 5
        // counts as the footer.
        return position == getItemCount() - 1;
    }

    /**
     * 根据加载状态更新尾部视图
     *
     * @param footerLayout
     * @param textView
     * @param progressBar
     */
    public void updateFooter(ViewGroup footerLayout, TextView textView, ProgressBar progressBar) {
        String tip;
        // LOADING and the default case return early with the text hidden; DRAGGING, NO_MORE and
        // ERROR hide the progress bar and go on to show their tip.
        switch (loadState) {
            case DRAGGING:
                progressBar.setVisibility(View.GONE);
                tip = "放开加载更多";
                break;
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                return;
            case NO_MORE:
                progressBar.setVisibility(View.GONE);
                tip = noMoreTip;
                break;
            case ERROR:
                progressBar.setVisibility(View.GONE);
                tip = "点击重新加载";
                break;
            default:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                return;
        }
        textView.setText(tip);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * 通过position获取实体类对象
     */
    public T getItem(int position) {
        if (headerViewHolder != null) {
            // Turns an adapter position into a list index by skipping the header row; with a
            // header, position 0 would give index -1, so header positions must not reach this
            // method.
            position -= 1;
        }
        return items.get(position);
    }

    /**
     * 获取item的个数
     */
    @Override
    public int getItemCount() {
        int itemCount = items.size();
        if (headerViewHolder != null) itemCount += 1;
        if (footerEnabled) itemCount += 1;
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id belongs to a slot in the list, not to a particular item.
        return position;
    }

    /**
     * {@link RecyclerView.Adapter#getItemViewType(int)}
     *
     * @param position
     * @return
     */
    @Override
    public final int getItemViewType(int position) {
        int itemType;
        // The header check comes first, and only positions that are neither header nor footer
        // reach getItemType, so subclasses never see those two rows.
        if (headerViewHolder != null && position == 0) {
            itemType = -1;
        } else if (footerEnabled && isFooterPosition(position)) {
            itemType = -2;
        } else {
            itemType = getItemType(position, getItem(position));
        }
        return itemType;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 获取下一个位置的模型对象
     *
     * @return Nullable 包含空值的模型对象
     */
    public T getNextItem(int positon) {
        // With a header, position 3 becomes index 2; the method returns the item at index 3, or
        // null when index 2 is the last item.
        if (headerViewHolder != null) positon -= 1;
        if (positon + 1 >= items.size()) {
            return null;
        } else {
            return items.get(positon + 1);
        }
    }

    @Override
    public void onBindViewHolder(final HMBaseViewHolder holder, final int position) {
        // Each holder renders itself through bind; for the footer holder this redraws the current
        // load state.
        holder.bind(position);

        // 实现动画
        List<Animator> anims = getItemAnimators(holder.itemView, position);
        if (anims == null || anims.isEmpty()) return;

        // 当前的视图索引
        int curPosition = holder.getAdapterPosition();
        // 播放动画时必须 startPosition < curPosition,最后一次动画的位置
        if (curPosition > lastAnimPosition) {
            // Only positions beyond the last animated one play: after rows 0 to 4 have animated,
            // scrolling back to row 2 plays nothing, while row 5 plays and becomes the new mark.
            for (Animator animator : anims) {
                animator.setDuration(animDuration).start();
                animator.setInterpolator(interpolator);
            }
            lastAnimPosition = curPosition; // 更新为最后一次动画的位置，防止反复动画
        }
    }

    @Override
    public final HMBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HMBaseViewHolder viewHolder;
        switch (viewType) {
            case -1:
                // The stored header holder is returned as is, so one instance serves every header
                // bind.
                viewHolder = headerViewHolder;
                break;
            case -2:
                // A fresh footer holder is inflated each time RecyclerView asks for type -2.
                viewHolder = new FooterViewHolder(inflateItemView(parent, R.layout.item_footer_view));
                break;
            default:
                viewHolder = onCreate(parent, viewType);
                break;
        }
        return viewHolder;
    }

    public void onFooterClick() {
    }

    /**
     * 从集合中删除一个对象
     *
     * @param item
     */
    public void removeItem(T item) {
        // Removes only the first equal item and sends no notify call.
        this.items.remove(item);
    }

    /**
     * 设置暗夜模式
     */
    public void setDarkMode() {
        // darkMode is read only when a footer holder is built, so call this before the footer is
        // first created.
        this.darkMode = true;
    }

    /**
     * 设置一个视图作为头部，不是尾部
     *
     * @param headerViewHolder 已经初始化的视图
     */
    public void setHeaderViewHolder(HMBaseViewHolder headerViewHolder) {
        // Set this before the adapter reports counts, since getItem, getItemCount and
        // getItemViewType all shift by one once it is non-null.
        this.headerViewHolder = headerViewHolder;
    }

    /**
     * 将集合中所有的对象丢掉并更新
     *
     * @param models 新的模型对象列表
     */
    public void setItems(List<T> models) {
        addItems(models, true);
    }

    /**
     * 改变最后一条记录的状态，只是用来展示尾部
     *
     * @param loadState {@link LoadState}
     */
    public void setState(LoadState loadState) {
        this.loadState = loadState;
        if (footerEnabled) {
            // Rebinds just the last position, which runs FooterViewHolder.bind and so updateFooter
            // with the new state.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * 给列表对象设置更多的提示内容
     *
     * @param tip 文字内容
     */
    public void setNoMoreTip(String tip) {
        this.noMoreTip = tip;
    }

    /**
     * 加载 item 视图的布局
     *
     * @param layoutId 布局的 id
     * @return 引用的视图
     */
    public View inflateItemView(ViewGroup parent, int layoutId) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent's layout
        // params still apply to it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 设置加载重试监听器
     *
     * @param listener 监听对象
     */
    public void setOnRetryListener(EmptyRetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * 限制用户的点击时间
     *
     * @return boolean 点击时间是否低于预定值
     */
    public boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        // A click within 500 ms of the last accepted one is rejected without moving the mark:
        // accepted at 1000 ms, a click at 1400 ms returns true, and one at 1600 ms returns false
        // and becomes the new mark.
        boolean isClickTooFast = currentTime - lastClickTime < 500;
        if (!isClickTooFast) {
            lastClickTime = currentTime;
        }
        return isClickTooFast;
    }

    public long lastClickTime;

    public class FooterViewHolder extends HMBaseViewHolder {
        public ProgressBar progressBar;
        public FrameLayout footerLayout;
        public TextView textView;

        private FooterViewHolder(View view) {
            super(view);
            progressBar = itemView.findViewById(R.id.progressBar);
            textView = itemView.findViewById(R.id.textView);
            footerLayout = itemView.findViewById(R.id.flItemLayout);

            // Both the whole row and its text hand clicks to a FooterClickListener given this
            // holder and the adapter.
            itemView.setOnClickListener(new FooterClickListener(this, HMBaseAdapter.this));
            // transparentFooter and darkMode are read only here, so later changes do not affect a
            // footer that already exists.
            if (transparentFooter)
                footerLayout.setBackgroundDrawable(null);
            if (darkMode)
                textView.setTextColor(Color.LTGRAY);
            textView.setOnClickListener(new FooterClickListener(this, HMBaseAdapter.this));
        }

        @Override
        public void bind(int position) {
            updateFooter(footerLayout, textView, progressBar);
        }
    }

    public enum LoadState {
        NONE, DRAGGING, LOADING, NO_MORE, ERROR
    }

}
