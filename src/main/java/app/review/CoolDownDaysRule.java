/*
 * An always-enabled rating rule that matches once more than 122 days have passed since a
 * timestamp.
 */
package app.review;

import rating.Rule;

import java.util.concurrent.TimeUnit;

public final class CoolDownDaysRule implements Rule {

    private static final int COOL_DOWN_DAYS = 122; // 4 months

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean matches(Object value) {
        // The value must be a Number of milliseconds, or the cast throws. For example, a stamp 123
        // days old exceeds 10,540,800,000 ms and matches; exactly 122 days does not.
        return timing.Clock.now() - ((Number) value).longValue() > TimeUnit.DAYS.toMillis(COOL_DOWN_DAYS);
    }

    @Override
    public String getDescription() {
        return "CoolDownDaysRule with a cool down period of " + COOL_DOWN_DAYS + "(s) days.";
    }
}
