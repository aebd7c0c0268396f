package app.scan;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Choosing installed apps in ScanManualOption: OptionsScan 2, and the memory card is unchosen.
 */
final class ScanModeTwoListener implements CompoundButton.OnCheckedChangeListener {
	final ScanManualOption option;
	private final SharedPreferences.Editor editor;

	ScanModeTwoListener(ScanManualOption option, SharedPreferences.Editor editor) {
		this.option = option;
		this.editor = editor;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			editor.putInt("OptionsScan", 2);
			editor.commit();
			option.sdCardRadio.setChecked(false);
		}
	}
}
