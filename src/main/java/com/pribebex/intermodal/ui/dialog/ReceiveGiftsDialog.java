/*
 * Displays one gift code in a dialog. The copy button puts that same code on the system clipboard
 * as plain text, shows a short notice and closes the dialog.
 */
package com.pribebex.intermodal.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * Shows a received gift code with a button that copies it.
 */
public class ReceiveGiftsDialog extends DialogFragment {
    private final FragmentActivity context;
    private final String code;

    /**
     * The activity supplies the clipboard service, and code is both the shown text and the copied
     * content.
     */
    public ReceiveGiftsDialog(FragmentActivity context, String code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receive_gift, container, false);
        ((TextView) view.findViewById(R.id.tv_code)).setText(code);
        view.findViewById(R.id.btn_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is only a description of the clip; the clipboard content is code.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", code));
            MCUtils.TS("已复制");
            dismiss();
        });
        return view;
    }
}
