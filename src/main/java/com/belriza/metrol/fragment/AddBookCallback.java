/*
 * Handles the server reply to a book upload started by BooksFragment.sendBookToServer. It keeps
 * every form value of that upload, so that after a network IOException AddBookRetryListener can
 * send the same book again. On success it closes the screen with RESULT_OK. On a refused status it
 * shows the server's message. On an empty body or any other failure it shows the fragment's shared
 * error dialog, and in both paths the progress dialog is dismissed first.
 */
package com.belriza.metrol.fragment;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.network.RetryDialog;

import com.belriza.metrol.models.StatusModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookCallback implements Callback<StatusModel> {
	/**
	 * The fragment supplies the dialogs, the log tag and, on retry, the spinners and lists from
	 * which the category is read again.
	 */
	public final BooksFragment fragment;
	/**
	 * Copies of the submitted form values. The category id is not kept, so a retry takes it from
	 * the fragment's spinners at that moment.
	 */
	public final String title;
	public final String price;
	public final String desc;
	public final String ebookAuthor;
	public final String highlights;
	public final String quality;
	public final String isTear;
	
	public AddBookCallback(BooksFragment fragment, String title,
			String price, String desc, String ebookAuthor, String highlights,
			String quality, String isTear) {
		this.fragment = fragment;
		this.title = title;
		this.price = price;
		this.desc = desc;
		this.ebookAuthor = ebookAuthor;
		this.highlights = highlights;
		this.quality = quality;
		this.isTear = isTear;
	}
	
	@Override
	public void onResponse( Call<StatusModel> call, Response<StatusModel> response )
	{
		// Runs before the detach check so that the dialog opened by sendBookToServer is closed on
		// every reply.
		fragment.progressDialog.dismiss();
		// The fragment may be detached before the response arrives, and nothing can be shown then.
		if(fragment.getActivity()==null)
		{
			return;
		}

		// Retrofit gives a null body for a non-2xx response or an empty body, so that case falls
		// to the error dialog below.
		StatusModel model = response.body();
		if(model!=null)
		{
			if(model.getStatus())
			{
				Toast.makeText(fragment.getActivity(), "Added Successfully.", Toast.LENGTH_SHORT).show();
				// RESULT_OK is set before leaving so the calling activity can tell that a book was
				// added; onBackPressed then closes this screen.
				fragment.getActivity().setResult(Activity.RESULT_OK);
				fragment.getActivity().onBackPressed();

			}
			else{
				// A false status shows the server's own message text and leaves the form open for
				// changes.
				Toast.makeText(fragment.getActivity(), model.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			fragment.errorDialog.dialog.show();
		}
	}

	@Override
	public void onFailure( Call<StatusModel> call, Throwable throwable )
	{
		fragment.progressDialog.dismiss();
		if(fragment.getActivity()==null)
		{
			return;
		}

		Log.d(fragment.tag, "onFailure: "+throwable.getMessage());
		// Only I/O failures, such as a lost connection, offer a retry; other throwables, such as
		// conversion errors, show the shared error dialog.
		if(throwable instanceof IOException)
		{
			// A new dialog per failure, whose listener holds this callback so the same values can
			// be resent.
			RetryDialog dialog=new RetryDialog(fragment.getActivity(),new AddBookRetryListener(this));
			// Exceptions thrown while showing the dialog are caught and ignored.
			try {
				dialog.dialog.show();
			}
			catch (Exception e)
			{

			}

		}
		else
		{
			fragment.errorDialog.dialog.show();
		}
	}
}
