/*
 * Context-menu listener that empties every menu built for the view it is attached to, so no menu
 * items are offered; the constructor argument is ignored.
 */
package com.garrovo.my2c2psdk.secure.ui;

import android.view.ContextMenu;
import android.view.View;

public class ContextMenuClearListener implements View.OnCreateContextMenuListener {
    public ContextMenuClearListener(SecureEditText secureEditText) {
    }

    @Override // android.view.View.OnCreateContextMenuListener
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        contextMenu.clear();
    }
}
