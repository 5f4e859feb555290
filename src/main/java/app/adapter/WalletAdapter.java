/*
 * Lists wallet transactions in a RecyclerView, with one WalletHolder row per WalletModel in the
 * list given to the constructor. Binding copies the related user name, date, message, type, rupee
 * amount and status into the row, then colours the status by its value.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belriza.metrol.R;
import com.belriza.metrol.models.WalletModel;

import java.util.List;

public class WalletAdapter
extends RecyclerView.Adapter {
    public Context context;
    public List<WalletModel> wallets;

    public WalletAdapter(Context context, List<WalletModel> list) {
        this.context = context;
        this.wallets = list;
    }

    @Override
    public int getItemCount() {
        return this.wallets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        WalletHolder walletHolder = (WalletHolder)viewHolder;
        WalletModel walletModel = this.wallets.get(n);
        // Each bind writes the related name and the user name to the log.
        Log.w("walletModelRelatedName", "onBindViewHolder: "+ walletModel.getuRelatedName());
        walletHolder.user.setText((CharSequence)walletModel.getuRelatedName());
        Log.d("adapter", "onBindViewHolder: "+ walletModel.getUUsername());
        walletHolder.date.setText((CharSequence)walletModel.getTDate());
        walletHolder.message.setText((CharSequence)walletModel.getTMessage());
        walletHolder.type.setText((CharSequence)walletModel.getTType());
        // The amount follows a rupee sign and a space, so 120 shows as "₹ 120".
        walletHolder.amount.setText((CharSequence)("\u20b9 "+walletModel.getTAmount()));
        walletHolder.status.setText((CharSequence)walletModel.getTStatus());
        // The status must be non-null, since equals is called on it; only the exact text "success"
        // gives green, and anything else, such as "pending", gives red.
        if (walletModel.getTStatus().equals("success")) {
            // Both branches set a colour because a recycled holder keeps the colour from the row
            // it showed before.
            walletHolder.status.setTextColor(this.context.getResources().getColor(R.color.colorGreen));
        } else {
            walletHolder.status.setTextColor(this.context.getResources().getColor(R.color.colorRed));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycle_wallet_layout, null);
        return new WalletHolder(view);
    }

    /**
     * Caches the six text views of one row, so binding does not look them up again.
     */
    public class WalletHolder
    extends RecyclerView.ViewHolder {
        public TextView amount;
        public TextView date;
        public TextView message;
        public TextView status;
        public TextView type;
        public TextView user;

        public WalletHolder(View view) {
            super(view);
            this.user = (TextView)view.findViewById(R.id.tvUserWallet);
            this.amount = (TextView)view.findViewById(R.id.tvAmountWallet);
            this.status = (TextView)view.findViewById(R.id.tvStatusWallet);
            this.type = (TextView)view.findViewById(R.id.tvTypeWallet);
            this.message = (TextView)view.findViewById(R.id.tvMsgWallet);
            this.date = (TextView)view.findViewById(R.id.tvDateWallet);
        }
    }

}
