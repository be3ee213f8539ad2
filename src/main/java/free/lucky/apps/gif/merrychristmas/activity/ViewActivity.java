/*
 * Shows the app's GIF drawables, taken from GifList, in a two-column RecyclerView grid, and loads
 * a banner ad only when a network is active or connecting. onCreate must call setContentView
 * before initViews, and initViews must run before the layout manager and adapter are attached,
 * because recyclerView and btnBack are null until then. The inner GifAdapter binds each resource
 * ID to a GifImageView and, on tap, starts SavelActivity with the cell's index as the "position"
 * extra. The back button simply finishes the activity.
 */
package free.lucky.apps.gif.merrychristmas.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import free.lucky.apps.gif.merrychristmas.R;
import free.lucky.apps.gif.merrychristmas.utils.GifList;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class ViewActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    AdView adView;
    Activity activity;
    ImageView btnBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        adView = findViewById(R.id.adsview);
        // When offline no ad request is sent and the ad view keeps the visibility the layout gives
        // it.
        if(isNetworkAvailable())
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
        activity = this;
        initViews();
        // Two columns, so the 50 IDs from GifList fill 25 rows.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // getGifIds builds a new list on each call, so this check and the adapter get separate
        // lists; with an empty list no adapter is set and the grid stays blank.
        if(GifList.getGifIds().size()!=0)
        {
            adapter = new GifAdapter(getApplicationContext(),GifList.getGifIds());
            recyclerView.setAdapter(adapter);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns false when there is no active network at all, and true for a network that is
     * connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        } else {
            return true;
        }
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        recyclerView = findViewById(R.id.recycler_viewid);
    }

    /**
     * Non-static inner class so its click handler can use the enclosing activity's
     * getApplicationContext and startActivity; it keeps the list it is given, and getItemCount
     * follows that list's size.
     */
    public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
        Context context;
        ArrayList<Integer> gifIds;

        public GifAdapter(Context context, ArrayList<Integer> gifIds) {
            this.context = context;
            this.gifIds = gifIds;
        }

        public class GifViewHolder extends RecyclerView.ViewHolder {
            public GifImageView gifImage;
            public GifViewHolder(View view) {
                super(view);
                gifImage =  view.findViewById(R.id.display_image);
            }
        }

        @Override
        public GifViewHolder onCreateViewHolder(ViewGroup parent,int viewType)  {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item,parent,false);
            return new GifViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final GifViewHolder holder, final int position) {
            // The bind position indexes gifIds directly, so cell 0 shows the first ID in GifList
            // order.
            holder.gifImage.setImageResource(gifIds.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "position" extra comes from holder.getAdapterPosition() at click time,
                    // not from the position captured at bind.
                    Intent i = new Intent(getApplicationContext(),SavelActivity.class);
                    // The value is an index into GifList order; tapping the third cell sends 2.
                    i.putExtra("position",holder.getAdapterPosition());
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return gifIds.size();
        }
    }
}
