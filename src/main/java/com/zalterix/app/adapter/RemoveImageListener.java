/*
 * Positive button of the remove-picture dialog. It removes the entry at the position captured when
 * the dialog was built from PostImageAdapter's list, then refreshes the list so later entries
 * shift down one.
 */
package com.zalterix.app.adapter;

import android.content.DialogInterface;

class RemoveImageListener
  implements DialogInterface.OnClickListener
{
  final DialogHostAdapter host;
  private final int position;

  RemoveImageListener(DialogHostAdapter host, int position)
  {
    this.host = host;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.host.adapter.images.remove(this.position);
    this.host.adapter.notifyDataSetChanged();
  }
}
