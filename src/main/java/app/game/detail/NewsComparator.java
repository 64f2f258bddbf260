package app.game.detail;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import java.util.Comparator;

/**
 * Puts class id 22 first, then the class name 攻略; otherwise, and within one class name, the
 * newer item comes first. The constructor ignores its argument.
 */
public class NewsComparator implements Comparator {
    public NewsComparator(GameDetailActivity gameDetailActivity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        BeanNews beanNews1 = (BeanNews) o1;
        BeanNews beanNews2 = (BeanNews) o2;
        if (beanNews1.getClassName().compareTo(beanNews2.getClassName()) == 0) {
            return Integer.compare(beanNews2.getNewstime(), beanNews1.getNewstime());
        }

        // The class id check runs before the class name checks, so id 22 outranks 攻略.
        if ("22".equals(beanNews1.getClassid()) && !"22".equals(beanNews2.getClassid())) {
            return Integer.MIN_VALUE;
        }

        if ("22".equals(beanNews2.getClassid()) && !"22".equals(beanNews1.getClassid())) {
            return Integer.MAX_VALUE;
        }

        if ("攻略".equals(beanNews1.getClassName())) {
            return -Integer.MAX_VALUE;
        }

        if ("攻略".equals(beanNews2.getClassName())) {
            return Integer.MAX_VALUE - 1;
        }

        return Integer.compare(beanNews2.getNewstime(), beanNews1.getNewstime());
    }

}
