/*
 * Posted to the scan handler, so the malware count label is set on the handler's thread from
 * ScanState.infectedCount as it stands when the runnable runs.
 */
package app.scan;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ScanCountUpdater implements Runnable 
{   
	final ScanController scanner;
	ScanCountUpdater(ScanController scanController)
	{
		scanner = scanController;
	}
	
	@Override
    public final void run()
    {
		scanner.countText.setText(
    		LocalizedStrings.malwareCountLabels[BkavApplication.languageIndex]+" "+ Integer.toString(ScanState.infectedCount));
    }
}
