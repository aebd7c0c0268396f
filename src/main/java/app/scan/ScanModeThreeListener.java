package app.scan;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Choosing the memory card in ScanManualOption: OptionsScan 3, and installed apps are unchosen.
 */
final class ScanModeThreeListener implements CompoundButton.OnCheckedChangeListener {
	final ScanManualOption option;
	private final SharedPreferences.Editor editor;

	ScanModeThreeListener(ScanManualOption option, SharedPreferences.Editor editor) {
		this.option = option;
		this.editor = editor;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			editor.putInt("OptionsScan", 3);
			editor.commit();
			option.installedAppsRadio.setChecked(false);
		}
	}
}
