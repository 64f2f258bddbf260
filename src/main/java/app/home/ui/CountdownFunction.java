/*
 * Maps each tick number to the seconds left in a countdown: tick n yields seconds minus (n + 1).
 * With 60 seconds, tick 0 gives 59 and tick 59 gives 0.
 */
package app.home.ui;

import com.a3733.gamebox.widget.GetCodeButton;

import io.reactivex.functions.Function;

public class CountdownFunction implements Function {
    public final GetCodeButton.CountdownTask countdownTask;

    public CountdownFunction(GetCodeButton.CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public Object apply(Object o) {
        Long aLong = (Long) o;
        return countdownTask.seconds - (aLong + 1L);
    }
}
