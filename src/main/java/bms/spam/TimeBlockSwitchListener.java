/*
 * Turns the first time rule on or off by flipping the sign of rule1Type and storing the new value
 * with updateRuleType. It then starts SwitchOnRefreshRunnable or SwitchOffRefreshRunnable on a new
 * thread.
 */
package bms.spam;

import android.widget.CompoundButton;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class TimeBlockSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final TimeBlockRules rules;

	TimeBlockSwitchListener(TimeBlockRules timeBlockRules)
	{
		super();

		rules = timeBlockRules;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean checked)
	{
		if (checked)
		{
			// Only a negative value is flipped, so -2 becomes 2. While rule1Conflict is set, a
			// notice dialog shows instead and nothing is stored. A zero type never changes on
			// either path.
			if (rules.rule1Type < 0 && !rules.rule1Conflict)
			{
				rules.rule1Type = -rules.rule1Type;

				rules.smsDatabase.open();
				rules.smsDatabase.updateRuleType(rules.rule1Key, rules.rule1Type);
				rules.smsDatabase.close();

				(new Thread(new SwitchOnRefreshRunnable(this))).start();
			}
			else if (rules.rule1Conflict)
			{
				TimeBlockRules.showNoticeDialog(rules, LocalizedStrings.timeLimitErrors[BkavApplication.languageIndex]);
			}
		}
		else
		{
			if (rules.rule1Type > 0)
			{
				rules.rule1Type = -rules.rule1Type;

				rules.smsDatabase.open();

				rules.smsDatabase.updateRuleType(rules.rule1Key, rules.rule1Type);

				rules.smsDatabase.close();

				(new Thread(new SwitchOffRefreshRunnable(this))).start();
			}
		}
	}
}
