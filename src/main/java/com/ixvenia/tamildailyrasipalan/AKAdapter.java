package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one row per entry of categoryNames, with a Tamil label and a fixed category image chosen by
 * position.
 */
public class AKAdapter extends BaseAdapter  {
    private Activity activity;
    private final String[] categoryNames;
    private Typeface face;
    TamilFontUtil tfUtil = new TamilFontUtil();
    public AKAdapter(Activity activity, String[] categoryNames) {
        this.activity = activity;
        this.categoryNames = categoryNames;
        // The font is loaded once per adapter and reused by every row.
        this.face  = Typeface.createFromAsset(activity.getAssets(),
                "fonts/Bamini.ttf");
    }

    @Override
    public int getCount() {

        return categoryNames.length;
    }

    /**
     * Always null, so item data must be read from categoryNames by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;
        if (convertView == null)
        {
            rowView = inflater.inflate(R.layout.lsv_item_arinthukollungal, null);
        }
        TextView txt = (TextView) rowView.findViewById(R.id.txt_allnews_categty);
        txt.setTypeface(face);

        // Text is run through convertTamilString so it renders in the Bamini font; the HTML
        // wrapper makes it bold.
        txt.setText(Html.fromHtml( "<b>" + "  " + tfUtil.convertTamilString(categoryNames[position]) + "</b>"));
        ImageView imgVwCat = (ImageView) rowView.findViewById(R.id.img_cat);

        // Only positions 0 to 5 get an image, so categoryNames must list the categories in this
        // order.
        if(position==0){
            //natchatra temple
            imgVwCat.setImageResource(R.drawable.natchatratemple);
        }else if(position==1){
            //gods
            imgVwCat.setImageResource(R.drawable.gods);
        }else if(position==2){
            //trees
            imgVwCat.setImageResource(R.drawable.trees);
        }else if(position==3){
            //raasi temple
            imgVwCat.setImageResource(R.drawable.rasitemple);
        }else if(position==4){
            //panjang
            imgVwCat.setImageResource(R.drawable.panjangam);
        }else if(position==5){
            imgVwCat.setImageResource(R.drawable.athirshtaen);
        }
return rowView;
    }
}
