/*
 * Builds the home screen: an auto-cycling image slider, a horizontal list of suggested products,
 * and four tabbed three-column grids of categories of the types book, notes, other and earn.
 * onCreateView binds the views and creates every list, adapter and flag object. It then starts
 * background tasks that read sliders and categories from the local database and, for a logged-in
 * user, a network request for suggestions. Each result arrives on the main thread, where it is
 * appended to a list and the matching adapter is notified. CategoryLoadTask caps each grid at
 * eight categories and adds a "More" entry and flag when the database holds more. Network failures
 * lead to a retry dialog or an error dialog.
 */
package com.belriza.metrol.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;
import com.belriza.metrol.activity.HomeActivity;
import com.belriza.metrol.database.MetrolDatabase;
import com.belriza.metrol.models.CategoryModel;
import com.belriza.metrol.models.FlagManagementModel;
import com.belriza.metrol.models.MediaModel;
import com.belriza.metrol.models.ProductListResponseModel;
import com.belriza.metrol.models.ProductModel;
import com.belriza.metrol.models.SliderModel;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CategoryAdapter3;
import app.adapter.ProductSuggestAdapter;
import app.adapter.HomeSliderAdapter;
import app.home.actions.EarnCategoryActions;
import app.home.actions.BookCategoryActions;
import app.home.actions.HomeEmptyHandler;
import app.home.actions.HomeTabListener;
import app.home.actions.NotesCategoryActions;
import app.home.actions.OtherCategoryActions;
import app.home.actions.ProductItemClickHandler;
import app.network.ApiService;
import app.network.BasicAuth;
import app.network.ErrorDialog;
import app.network.RetrofitProvider;
import app.network.RetryDialog;
import app.prefs.UserPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Public fields are filled either by HomeContentFragment_ViewBinding or in onCreateView, and the
 * handler and listener objects that receive this fragment read them.
 */
public class HomeContentFragment extends Fragment
{

    /**
     * Log tag; SliderLoadTask logs the slider list size under it.
     */
    public static final String TAG = HomeContentFragment.class.getSimpleName();
    /**
     * The view fields here and llProgressbarSuggestion are assigned by the binding class when
     * onCreateView calls ButterKnife.bind, so they are null before that.
     */
    public com.smarteist.autoimageslider.SliderView imageslider;
    public TabLayout tabs;
    public RecyclerView recyclersugg;
    public TextView textSuggestion;
    public RecyclerView recyclerViewBookCategories;
    public RecyclerView recyclerViewNoteCategories;
    public RecyclerView recyclerViewOthersCategories;
    public RecyclerView recyclerViewEarnCategories;
    public LinearLayout linearLayout;

    public HomeSliderAdapter sliderAdapter;

    public ProductSuggestAdapter suggestionAdapter;
    /**
     * Backing list for suggestionAdapter; loadSuggestions appends to it and never clears it, so
     * each successful call adds its results after earlier ones.
     */
    public ArrayList<ProductModel> suggestions;
    public ErrorDialog noInternetDialog;

    /**
     * Supplies the user id for the suggestion request, the login check and the city title.
     */
    public UserPrefs cityPrefs;

    /**
     * Each category list is filled by the CategoryLoadTask of its type and ends up with at most
     * nine entries: eight categories plus an optional More entry.
     */
    public CategoryAdapter3 bookAdapter;
    public List<CategoryModel> bookCategories;

    public CategoryAdapter3 noteAdapter;
    public List<CategoryModel> noteCategories;

    public CategoryAdapter3 otherAdapter;
    public List<CategoryModel> otherCategories;

    public CategoryAdapter3 earnAdapter;
    public List<CategoryModel> earnCategories;

    public MetrolDatabase database;
    /**
     * Each flag object records whether its grid has a More entry; it is passed to that grid's
     * adapter and set by CategoryLoadTask.
     */
    public FlagManagementModel bookFlags;
    public FlagManagementModel otherFlags;
    public FlagManagementModel noteFlags;
    public FlagManagementModel earnFlags;
    /**
     * Slider entries converted from database rows by SliderLoadTask.
     */
    public List<MediaModel> mediaList;

    /**
     * Shown while the suggestion request is in flight and hidden in both callbacks, even when the
     * fragment has since been detached.
     */
    public LinearLayout llProgressbarSuggestion;

    Boolean userLoaded = false;

    public HomeContentFragment()
    {
        super();
    }


    /**
     * Requests suggested products for the current user and appends them to suggestions. cityPrefs,
     * suggestions, suggestionAdapter and noInternetDialog must be set first, which onCreateView
     * does before calling it. Retrofit runs the callbacks on the main thread, so they can touch
     * the views directly.
     */
    public void loadSuggestions()
    {
        llProgressbarSuggestion.setVisibility(View.VISIBLE);
        Call<ProductListResponseModel> call = RetrofitProvider.getRetrofit()
                .create(ApiService.class)
                .getSuggestedAds(BasicAuth.buildAuthHeader(), cityPrefs.getUId());
        call.enqueue(new Callback<ProductListResponseModel>()
        {
            @Override
            public void onResponse(Call<ProductListResponseModel> call, Response<ProductListResponseModel> response)
            {
                llProgressbarSuggestion.setVisibility(View.GONE);
                // A detached fragment has no context for the toast or the dialogs.
                if (getContext() == null)
                {
                    return;
                }
                // Retrofit gives a null body for a response with an unsuccessful HTTP status, and
                // that case falls through to the error dialog below.
                ProductListResponseModel fetchResult = response.body();
                if (fetchResult != null)
                {
                    boolean status = fetchResult.getStatus();
                    if (status)
                    {
                        // A true status with an empty list only shows a toast; the section stays
                        // visible.
                        if (fetchResult.getData().size() > 0){
                            suggestions.addAll(fetchResult.getData());
                            suggestionAdapter.notifyDataSetChanged();


                        }else {
                            Toast.makeText(getContext(),"No data",Toast.LENGTH_SHORT).show();
                        }

                    } else
                    {
                        // A false status hides textSuggestion only; the list and its container
                        // stay as they are.
                        textSuggestion.setVisibility(View.GONE);
                    }
                } else
                {
                    noInternetDialog.dialog.show();
                }

            }

            @Override
            public void onFailure(Call<ProductListResponseModel> call, Throwable throwable)
            {
                llProgressbarSuggestion.setVisibility(View.GONE);
                if (getContext() == null)
                {
                    return;
                }
                // Retrofit reports connection and read problems as IOException, and those get a
                // retry dialog. Any other failure, such as a response that cannot be converted,
                // gets the same error dialog as a null body.
                if (throwable instanceof IOException)
                {
                    RetryDialog retryDialog = new RetryDialog(getContext(), new RetryDialog.RetryListener()
                    {
                        @Override
                        public void onRetry()
                        {
                            // Retrying calls this method again, which shows the progress bar and
                            // builds a new call; new results are appended after what suggestions
                            // already holds.
                            loadSuggestions();
                        }

                        @Override
                        public void onCancel()
                        {
                            // Cancelling closes the hosting activity rather than just the dialog.
                            getActivity().finish();
                        }
                    });
                    // Any exception from showing the dialog is swallowed; in that case the request
                    // ends with no dialog and no retry.
                    try
                    {
                        retryDialog.dialog.show();
                    } catch (Exception ignored)
                    {

                    }


                } else
                {
                    noInternetDialog.dialog.show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_homecontentfrafment, container, false);
        // Fills every view field through the generated binding; each later line that touches
        // imageslider, tabs or the recycler views depends on it.
        ButterKnife.bind(this,rootView);
        suggestions = new ArrayList<>();
        database = MetrolDatabase.getInstance(getContext());
        // database is set just above because doInBackground reads it. onPostExecute runs on the
        // main thread only after onCreateView returns, so mediaList and sliderAdapter, created
        // further down, exist by then.
        new SliderLoadTask().execute();

        cityPrefs = new UserPrefs(getContext());
        // Without a stored title the toolbar shows a fixed placeholder.
        if (cityPrefs.getTitle() != null)
        {
            HomeActivity.titleView.setText(cityPrefs.getTitle());
        } else
        {
            HomeActivity.titleView.setText("No city selected");
        }

        // The lists are created before the adapters that are given them and before the tasks that
        // fill them.
        bookCategories = new ArrayList<>();
        noteCategories = new ArrayList<>();
        otherCategories = new ArrayList<>();
        earnCategories = new ArrayList<>();
        mediaList = new ArrayList<>();



        // The slider starts cycling while mediaList may still be empty; SliderLoadTask notifies
        // the adapter once the entries arrive.
        sliderAdapter = new HomeSliderAdapter(getActivity(), mediaList);
        imageslider.setSliderAdapter(sliderAdapter);
        imageslider.startAutoCycle();
        imageslider.setAutoCycleDirection(0);
        imageslider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        imageslider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        // Tabs are added in the order Books, Notes, Others, Earn, and HomeTabListener receives the
        // selections.
        tabs.addTab(tabs.newTab().setText("Books"));
        tabs.addTab(tabs.newTab().setText("Notes"));
        tabs.addTab(tabs.newTab().setText("Others"));
        tabs.addTab(tabs.newTab().setText("Earn"));

        // Item clicks and the error dialog's actions are handed to handler objects that hold this
        // fragment.
        suggestionAdapter = new ProductSuggestAdapter(getContext(), suggestions, new ProductItemClickHandler(HomeContentFragment.this));
        noInternetDialog = new ErrorDialog(getContext(), new HomeEmptyHandler(HomeContentFragment.this));
        recyclersugg.setAdapter(suggestionAdapter);
        recyclersugg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclersugg.setHasFixedSize(true);

        bookFlags = new FlagManagementModel();
        otherFlags = new FlagManagementModel();
        noteFlags = new FlagManagementModel();
        earnFlags = new FlagManagementModel();

        noteAdapter = new CategoryAdapter3(getContext(), new NotesCategoryActions(HomeContentFragment.this), noteCategories, noteFlags);

        otherAdapter = new CategoryAdapter3(getContext(), new OtherCategoryActions(HomeContentFragment.this), otherCategories, otherFlags);

        earnAdapter = new CategoryAdapter3(getContext(), new EarnCategoryActions(HomeContentFragment.this), earnCategories, earnFlags);
        bookAdapter = new CategoryAdapter3(getContext(), new BookCategoryActions(HomeContentFragment.this), bookCategories, bookFlags);
        recyclerViewBookCategories.setAdapter(bookAdapter);
        // Three columns: a full grid of eight categories plus the More entry gives nine cells,
        // which is exactly three rows.
        recyclerViewBookCategories.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        recyclerViewNoteCategories.setAdapter(noteAdapter);
        recyclerViewNoteCategories.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));


        recyclerViewOthersCategories.setAdapter(otherAdapter);
        recyclerViewOthersCategories.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));


        recyclerViewEarnCategories.setAdapter(earnAdapter);
        recyclerViewEarnCategories.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        // Suggestions need a logged-in user id; otherwise the whole suggestion container is hidden
        // and no request is made.
        if (cityPrefs.isUserLogin()){
            loadSuggestions();
        }else {
            linearLayout.setVisibility(View.GONE);
        }

        // The listener is registered after the four tabs exist, so the selection of the first tab
        // made during addTab does not reach it.
        tabs.addOnTabSelectedListener(new HomeTabListener(HomeContentFragment.this));

        // One task per category type. The strings must match the ones compared in onPostExecute,
        // because a string not matched there adds nothing to any grid.
        new CategoryLoadTask("book").execute();
        new CategoryLoadTask("notes").execute();
        new CategoryLoadTask("other").execute();
        new CategoryLoadTask("earn").execute();



        return rootView;
    }

    /**
     * Every menu item, whatever its id, is handled as a back press before the default handling
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads one type of category from the database off the main thread, then fills that type's
     * list, flag and adapter on the main thread. onCreateView starts one instance per type.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, List<CategoryModel>>
    {
        public String categoryType;

        public CategoryLoadTask(String categoryType)
        {
            this.categoryType = categoryType;
        }

        @Override
        public List<CategoryModel> doInBackground(Void... params)
        {
            // Runs on a background thread; the type string is passed unchanged to the DAO query.
            return database.getCategoryDao().getCategoriesByType(categoryType);
        }

        @Override
        public void onPostExecute(List<CategoryModel> categoryList)
        {
            super.onPostExecute(categoryList);


            // An empty result shows a toast while the fragment is attached and leaves the flags and
            // lists unchanged.
            if (categoryList.size() > 0)
            {

                // At most 8 categories are shown; a "More" entry is appended when there are more
                int count = 1;
                // The same type string picks the list on every pass; a type not matched here adds
                // nothing.
                for (CategoryModel category : categoryList)
                {
                    if (categoryType.equals("book"))
                    {
                        bookCategories.add(category);
                    } else if (categoryType.equals("notes"))
                    {
                        noteCategories.add(category);
                    } else if (categoryType.equals("other"))
                    {
                        otherCategories.add(category);
                    } else if (categoryType.equals("earn"))
                    {
                        earnCategories.add(category);
                    }

                    // count starts at 1 and grows after each add, so the eighth add makes it 9 and
                    // stops the loop. With 12 rows, 8 are added; with 5 rows, all 5; with exactly
                    // 8 rows, all 8 and no More entry below.
                    count++;
                    if (count > 8)
                    {
                        break;
                    }

                }
                // With more than eight rows, the type's flag is set and a placeholder category
                // named More is appended after the eight real ones, making nine entries.
                if (categoryList.size() > 8)
                {
                    if (categoryType.equals("book"))
                    {
                        bookFlags.setShowMore(true);
                        CategoryModel category = new CategoryModel();
                        if (categoryList.size() > 8){
                            category.setCatName("More");
                            bookCategories.add(category);
                        }

                    } else if (categoryType.equals("notes"))
                    {
                        noteFlags.setShowMore(true);
                        CategoryModel category = new CategoryModel();
                        if (categoryList.size() > 8){
                            category.setCatName("More");
                            noteCategories.add(category);
                        }
                    } else if (categoryType.equals("other"))
                    {
                        otherFlags.setShowMore(true);
                        CategoryModel category = new CategoryModel();
                        if (categoryList.size() > 8){
                            category.setCatName("More");
                            otherCategories.add(category);
                        }
                    } else if (categoryType.equals("earn"))
                    {
                        earnFlags.setShowMore(true);
                        CategoryModel category = new CategoryModel();
                        if (categoryList.size() > 8){
                            category.setCatName("More");
                            earnCategories.add(category);
                        }
                    }
                } else
                {
                    // Eight or fewer rows clear the flag, so this grid gets no More entry.
                    if (categoryType.equals("book"))
                    {
                        bookFlags.setShowMore(false);
                    } else if (categoryType.equals("notes"))
                    {
                        noteFlags.setShowMore(false);
                    } else if (categoryType.equals("other"))
                    {
                        otherFlags.setShowMore(false);
                    } else if (categoryType.equals("earn"))
                    {
                        earnFlags.setShowMore(false);
                    }
                }
                // Only the adapter of this task's type is notified, after both its list and its
                // flag are updated.
                if (categoryType.equals("book"))
                {
                    bookAdapter.notifyDataSetChanged();
                } else if (categoryType.equals("notes"))
                {
                    noteAdapter.notifyDataSetChanged();
                } else if (categoryType.equals("other"))
                {
                    otherAdapter.notifyDataSetChanged();
                } else if (categoryType.equals("earn"))
                {
                    earnAdapter.notifyDataSetChanged();
                }
            } else if (getActivity() != null)
            {
                Toast.makeText(getActivity(), "No Data", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the slider rows from the database in the background, then on the main thread turns
     * each row into a MediaModel for the slider adapter.
     */
    public class SliderLoadTask extends AsyncTask<Void, Void, List<SliderModel>> {

        @Override
        public List<SliderModel> doInBackground(Void... voids) {
            return database.getSliderDao().getSliders();
        }

        @Override
        public void onPostExecute(List<SliderModel> sliderModels) {
            super.onPostExecute(sliderModels);

            // Each field is copied one-to-one from the database row into a new MediaModel, keeping
            // the query's order.
            for (SliderModel sliderModel : sliderModels) {
                String mId = sliderModel.getMediaId();
                String mRelatedId = sliderModel.getRelatedId();
                String mRaleted_type = sliderModel.getRelatedType();
                String mMedia_url = sliderModel.getMediaUrl();
                String mMedia_name = sliderModel.getMediaName();
                String mStatus = sliderModel.getStatus();
                String mOrder = sliderModel.getOrder();

                MediaModel media = new MediaModel();
                media.setMId(mId);
                media.setMRelatedId(mRelatedId);
                media.setMRelatedType(mRaleted_type);
                media.setMMediaUrl(mMedia_url);
                media.setMMediaName(mMedia_name);
                media.setMStatus(mStatus);
                media.setMOrder(mOrder);

                mediaList.add(media);
                // Logs the running size after each append, for example 1, 2, 3 for three rows.
                Log.w(TAG, "onPostExecute: " + mediaList.size());
            }
            // A single notify after the loop redraws the slider once; with no rows it is still
            // called and the slider stays empty.
            sliderAdapter.notifyDataSetChanged();
        }
    }
}
