/*
 * Sorts servers by countdown seconds in ascending order. The result is the first value minus the
 * second, so equal countdowns return 0 and keep their relative order under a stable sort such as
 * Collections.sort.
 */
package app.home.ui;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.GameOpenServerLayout;

import java.util.Comparator;

// 按时间升序排序
public class OpenServerCountdownComparator implements Comparator {
    public OpenServerCountdownComparator(GameOpenServerLayout layout) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        BeanServer item1 = (BeanServer) o1;
        BeanServer item2 = (BeanServer) o2;

        return item1.getCountdownSecond() - item2.getCountdownSecond();
    }
}
