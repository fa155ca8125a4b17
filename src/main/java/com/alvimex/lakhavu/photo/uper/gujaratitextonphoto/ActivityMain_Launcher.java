/*
 * Shows the full-screen main menu and replaces the back key with a Yes/No exit confirmation. Six
 * menu views each get a click listener that differs only by an index from 0 to 5. The dialog's two
 * buttons get listeners indexed 0 and 1.
 */
package com.alvimex.lakhavu.photo.uper.gujaratitextonphoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.ui.FinishDialogListener;
import app.ui.MenuClickListener;

@SuppressLint("SetJavaScriptEnabled")
public class ActivityMain_Launcher extends Activity {

    public AlertDialog.Builder dialogBuilder, exitDialogBuilder;


    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The title feature must be requested before setContentView, or the window throws; the
        // fullscreen flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_layout_only_photo);
        // If a view id is absent from the layout, findViewById returns null and the exception
        // stops wiring at that view. Every later view is then left without a listener, and the
        // exception is only printed.
        try {
            findViewById(R.id.PhotoEditorFrame).setOnClickListener(new MenuClickListener(this,
                    0));
            findViewById(R.id.PhotoEditorCreation).setOnClickListener(new MenuClickListener(this, 1));
            findViewById(R.id.PrivacyPolicySet).setOnClickListener(new MenuClickListener(this, 2));
            findViewById(R.id.lin_ShareApp).setOnClickListener(new MenuClickListener(this,
                3));
            findViewById(R.id.lin_AD_Bottom).setOnClickListener(new MenuClickListener(this,
                4));
            findViewById(R.id.lin_RateApp).setOnClickListener(new MenuClickListener(this,
                5));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            exitDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            exitDialogBuilder.setMessage("Are you sure want to exit this application?");
            // Being cancelable lets the back key dismiss the dialog without choosing either
            // button.
            exitDialogBuilder.setCancelable(true);

            exitDialogBuilder.setPositiveButton("Yes", new FinishDialogListener(this,
                0));
            exitDialogBuilder.setNegativeButton("No", new FinishDialogListener(this,
                1));

            AlertDialog alertDialogExit = exitDialogBuilder.create();
            alertDialogExit.show();
        } catch (Exception e) {

        }
    }

}
