/*
 * Orders servers by countdown seconds, largest first, by subtracting the first item's value from
 * the second's. Comparing 300 with 120 yields -180, so the server with 300 sorts ahead.
 */
package app.home.ui;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.GameDetailKaifuLayout;

import java.util.Comparator;

// 按倒计时降序排序
public class KaifuCountdownComparator implements Comparator {
    public KaifuCountdownComparator(GameDetailKaifuLayout layout) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        BeanServer item1 = (BeanServer) o1;
        BeanServer item2 = (BeanServer) o2;

        return item2.getCountdownSecond() - item1.getCountdownSecond();
    }
}
