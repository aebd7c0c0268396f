/*
 * Posted to the scan handler to show the current item label and move the progress bar. It limits
 * movement by scan option so the bar stays within the maximum ScanWorker set.
 */
package app.scan;

final class ScanProgressUpdater implements Runnable
{   
	final ScanController scanner;
	ScanProgressUpdater(ScanController scanController)
	{
		scanner = scanController;
	}
	
	@Override
    public final void run()
    {    	
    	scanner.fileText.setText(scanner.currentFileLabel);
    	if(scanner.finished)
		{
    		scanner.progressBar.setProgress(scanner.progressMax);    	
    		return;
		}
		
    	if(scanner.scanOption == 1)
		{				
			if(ScanState.scannedCount <= scanner.totalFileCount)
			{
				scanner.progressBar.setProgress(ScanState.scannedCount);
			}
		}
		
		else if(scanner.scanOption == 3)
		{
			// For option 3 the bar moves only while the total-minus-installed estimate is positive
			// and not yet reached. Option 2 and any other value use the installed count.
			if(scanner.totalFileCount - scanner.installedCount > 0)
			{
				if(ScanState.scannedCount < scanner.totalFileCount - scanner.installedCount)
				{			
					scanner.progressBar.setProgress(ScanState.scannedCount);
				}
			}
		}
		else if(scanner.installedCount > 0 && ScanState.scannedCount <= scanner.installedCount)
			scanner.progressBar.setProgress(ScanState.scannedCount);
    }
}
