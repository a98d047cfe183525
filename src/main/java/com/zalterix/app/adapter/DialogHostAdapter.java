/*
 * Click handler for a picture in PostImageAdapter. It builds a dialog that confirms removing the
 * picture at its position, with RemoveImageListener on the positive button and
 * DialogDismissListener on the negative one.
 */
package com.zalterix.app.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.zalterix.MApp;
import com.zalterix.app.R;

class DialogHostAdapter implements View.OnClickListener
{
  final PostImageAdapter adapter;
  private final int position;

  DialogHostAdapter(PostImageAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
    builder.setTitle(R.string.yxt_evaluate_alert_Singlesun_CancelImage_Title);
    builder.setMessage(R.string.yxt_evaluate_alert_Singlesun_CancelImage_isOK);
    builder.setPositiveButton(R.string.yxt_evaluate_alert_Singlesun_CancelImage_Confirm, new RemoveImageListener(this, position));
    builder.setNegativeButton(R.string.yxt_evaluate_alert_Singlesun_CancelImage_Cancel, new DialogDismissListener(this));
    // The builder is not shown here; it is handed to a ShowDialogRunnable that is posted to the
    // handler from MApp.getHandler().
    MApp.getHandler().post(new ShowDialogRunnable(this, builder));
  }
}
