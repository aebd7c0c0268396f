/*
 * Turns the second time rule on or off by flipping the sign of rule2Type and storing the new value
 * with updateRuleType. It then starts EndTimeOnRefreshRunnable or EndTimeOffRefreshRunnable on a
 * new thread.
 */
package bms.spam;

import android.widget.CompoundButton;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class EndTimeSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final TimeBlockRules rules;

	EndTimeSwitchListener(TimeBlockRules timeBlockRules)
	{
		super();

		rules = timeBlockRules;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean checked)
	{
		if (checked)
		{
			// Only a negative value is flipped, so -3 becomes 3. While rule2Conflict is set, a
			// notice dialog shows instead and nothing is stored. A zero type never changes on
			// either path.
			if (rules.rule2Type < 0 && !rules.rule2Conflict)
			{
				rules.rule2Type = -rules.rule2Type;

				rules.smsDatabase.open();
				rules.smsDatabase.updateRuleType(rules.rule2Key, rules.rule2Type);
				rules.smsDatabase.close();

				(new Thread(new EndTimeOnRefreshRunnable(this))).start();
			}
			else if (rules.rule2Conflict)
			{
				TimeBlockRules.showNoticeDialog(rules, LocalizedStrings.timeLimitErrors[BkavApplication.languageIndex]);
			}
		}
		else
		{
			if (rules.rule2Type > 0)
			{
				rules.rule2Type = -rules.rule2Type;

				rules.smsDatabase.open();

				rules.smsDatabase.updateRuleType(rules.rule2Key, rules.rule2Type);

				rules.smsDatabase.close();

				(new Thread(new EndTimeOffRefreshRunnable(this))).start();
			}
		}
	}
}
