/*
 * Logs the user out as soon as its view is created. A stored session is cleared and the login
 * screen replaces the whole task, closing the host activity. With no session, the login screen
 * opens over the current stack.
 */
package com.belriza.metrol.activity.ui.logout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belriza.metrol.R;
import com.belriza.metrol.activity.LoginActivity;

import app.prefs.UserPrefs;

public class LogoutFragment extends Fragment {
    public UserPrefs prefs;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_logout, container, false);
        prefs = new UserPrefs(getContext());

        if (prefs.isUserLogin()) {
            prefs.clearSession();
            Intent i = new Intent(getContext(), LoginActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity already in the task, so Back cannot
            // return to screens from the cleared session.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            getActivity().finish();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
        return root;
    }
}
