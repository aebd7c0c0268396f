/*
 * Caches one spam diary row's child views; SpamDiaryAdapter sets them once per inflated row and
 * stores the holder as the row's tag.
 */
package bms.spam;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SpamDiaryRowHolder
{
   public Button buyButton;
   public ImageView icon;
   public TextView bottomText;
   public TextView topText;

   public TextView expiredText;

   SpamDiaryRowHolder()
   {
      super();

      topText = null;
      expiredText = null;
      bottomText = null;
      icon = null;
      buyButton = null;
   }
}
