/*
 * Turns the third time rule on or off by flipping the sign of rule3Type and storing the new value
 * with updateRuleType. It then starts WeekdayOnRefreshRunnable or WeekdayOffRefreshRunnable on a
 * new thread.
 */
package bms.spam;

import android.widget.CompoundButton;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class WeekdaySwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final TimeBlockRules rules;

	WeekdaySwitchListener(TimeBlockRules timeBlockRules)
	{
		super();

		rules = timeBlockRules;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean checked)
	{
		if (checked)
		{
			// Only a negative value is flipped, so -4 becomes 4. While rule3Conflict is set, a
			// notice dialog shows instead and nothing is stored. A zero type never changes on
			// either path.
			if (rules.rule3Type < 0 && !rules.rule3Conflict)
			{
				rules.rule3Type = -rules.rule3Type;

				rules.smsDatabase.open();
				rules.smsDatabase.updateRuleType(rules.rule3Key, rules.rule3Type);
				rules.smsDatabase.close();

				(new Thread(new WeekdayOnRefreshRunnable(this))).start();
			}
			else if (rules.rule3Conflict)
			{
				TimeBlockRules.showNoticeDialog(rules, LocalizedStrings.timeLimitErrors[BkavApplication.languageIndex]);
			}
		}
		else
		{
			if (rules.rule3Type > 0)
			{
				rules.rule3Type = -rules.rule3Type;

				rules.smsDatabase.open();

				rules.smsDatabase.updateRuleType(rules.rule3Key, rules.rule3Type);

				rules.smsDatabase.close();

				(new Thread(new WeekdayOffRefreshRunnable(this))).start();
			}
		}
	}
}
