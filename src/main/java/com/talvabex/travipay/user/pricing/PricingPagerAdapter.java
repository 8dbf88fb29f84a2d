/*
 * Supplies the three pages of the plan pager. Position 0 shows the free layout, 1 the premium
 * layout with a monthly price and 2 the premium-plus layout with a yearly price, with both prices
 * read from the ExtendedProfile given to the constructor. Each page gets a read-more button that
 * logs an analytics event and opens a web page through an ACTION_VIEW intent.
 */
package com.talvabex.travipay.user.pricing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.travipay.R;
import com.talvabex.travipay.analytics.AnalyticsHelper;

public class PricingPagerAdapter extends PagerAdapter {
    private ExtendedProfile extendedProfile;
    private Context context;
    private LayoutInflater inflater;

    public PricingPagerAdapter(ExtendedProfile pricingInfo, Context context) {
        this.extendedProfile = pricingInfo;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        int resId = R.layout.pricing_free_tab;
        String price = null;
        if (position == 1) {
            resId = R.layout.pricing_premium_tab;
            // Formats with the default locale, so a premiumPricing of 4.5 prints as "€ 4.50"
            // followed by the per-month text, or "€ 4,50" where a comma is the decimal mark.
            price = String.format("\u20ac %.2f %s",
                    extendedProfile.premiumPricing(),
                    context.getString(R.string.profile_pricing_per_month));
        } else if(position == 2) {
            price = String.format("\u20ac %.2f %s",
                    extendedProfile.premiumPlusPricing(),
                    context.getString(R.string.profile_pricing_per_year));
            resId = R.layout.pricing_premium_plus_tab;
        }

        View layout = inflater.inflate(resId, collection, false);
        // Only the paid pages set a price; the free page leaves it null and skips the price view.
        if (price != null) {
            TextView textViewPrice = (TextView) layout.findViewById(R.id.price);
            textViewPrice.setText(price);
        }
        layout.findViewById(R.id.read_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.logEvent("Subscription", "getMoreDetails");
                context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://pricing.example/premium/")));
            }
        });
        // The pager needs the view added to the container here, and the returned view is the key
        // that isViewFromObject compares against.
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
