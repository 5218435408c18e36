/*
 * Shows an exit screen that promotes other apps: a pager of up to three featured apps that
 * advances on its own every two seconds, and a grid of the remaining apps. Tapping any item opens
 * that app's URL. onCreate uses Constant.appsList when it already holds entries; otherwise, if the
 * device is online, it calls fetchApps, whose successful JSON response is passed to showApps to
 * build the same pager and grid. With no list and no connection, both promotion areas are hidden.
 * The page listener and the timer share currentPage, so a manual swipe changes where the next
 * automatic step starts.
 */
package photoeditor.collage.maker.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.collage.maker.R;
import photoeditor.collage.maker.Utils.Constant;
import photoeditor.collage.maker.Utils.GetServices;
import photoeditor.collage.maker.Utils.Service.GetData;
import photoeditor.collage.maker.model.AppsModel;

public class ExitActivity1  extends AppCompatActivity {
    public ImageView tab1;
    public ImageView tab2;
    public ImageView tab3;
    public Context context;
    /**
     * Index of the page the pager shows. It is written both by the page-change listener and by the
     * auto-advance runnable, and the runnable steps forward from whatever value either of them
     * left.
     */
    public int currentPage;
    public RelativeLayout layout1;
    public RelativeLayout layout2;
    public ViewPager mViewpagerMain;
    public ExitActivity1() {
      this.currentPage = 0;
    }
    @Override
    public void onBackPressed() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
     // The fullscreen window flag is added before the content view is set.
     getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
     super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_exit);
      this.context = this;
     this.mViewpagerMain = (ViewPager) findViewById(R.id.viewpager);
     this.layout1 = (RelativeLayout) findViewById(R.id.rel_ad1);
     this.layout2 = (RelativeLayout) findViewById(R.id.rel_ad2);
     this.tab1 = (ImageView) findViewById(R.id.tab_selecter1);
     this.tab2 = (ImageView) findViewById(R.id.tab_selecter2);
     this.tab3 = (ImageView) findViewById(R.id.tab_selecter3);
     TextView cancel = (TextView) findViewById(R.id.btn_cancel);
     TextView exit = (TextView) findViewById(R.id.btn_exit);
      // The first pageCount apps feed the pager, and lastPage is the index where the timer wraps
      // back to page 0.
      int pageCount = 3;
      int lastPage = 2;
     // A list already held in Constant.appsList is shown without a network request.
     if (Constant.appsList.size() > 0) {
       this.layout1.setVisibility(View.VISIBLE);
       this.layout2.setVisibility(View.VISIBLE);
       ArrayList arr = new ArrayList();
       // If appsList holds fewer than three entries, get throws for the missing indexes; the
       // exception is caught, so the pager just receives fewer pages.
       for (int k = 0; k < pageCount; k++) {
         try {
           arr.add(Constant.appsList.get(k));
         } catch (Exception e) {
           e.printStackTrace();
         }
       }
       final CustomPageAdapter pageAdapterMain = new CustomPageAdapter(getApplicationContext(), arr);
       this.mViewpagerMain.setAdapter(pageAdapterMain);
       // Keeps the three indicator images in step with the pager: the selected page's indicator
       // gets the check drawable and the other two get the plain one. Indexes above 2 leave the
       // indicators unchanged.
       mViewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int i, float v, int i1) {
         }

         @Override
         public void onPageScrollStateChanged(int i) {
         }

         @Override
         public void onPageSelected(int i) {
           try {
           currentPage = i;
           if (i == 0) {
             try {
               tab1.setImageResource(R.drawable.selected_indecater_check);
               tab2.setImageResource(R.drawable.selected_indicator);
               tab3.setImageResource(R.drawable.selected_indicator);
             } catch (Exception e) {
               e.printStackTrace();
             }
           } else if (i == 1) {
             try {
               tab1.setImageResource(R.drawable.selected_indicator);
               tab2.setImageResource(R.drawable.selected_indecater_check);
               tab3.setImageResource(R.drawable.selected_indicator);
             } catch (Exception e2) {
               e2.printStackTrace();
             }
           } else if (i == 2) {
             try {
               tab1.setImageResource(R.drawable.selected_indicator);
               tab2.setImageResource(R.drawable.selected_indicator);
               tab3.setImageResource(R.drawable.selected_indecater_check);
             } catch (Exception e3) {
               e3.printStackTrace();
             }
           }
           } catch (Exception e) {
             e.printStackTrace();
           }
         }
       });
       ArrayList arr2 = new ArrayList();
       // Apps from index 3 onward go to the grid, so a list of three or fewer apps leaves the grid
       // empty.
       for (int j = 3; j < Constant.appsList.size(); j++) {
         try {
           arr2.add(Constant.appsList.get(j));
         } catch (Exception e4) {
           e4.printStackTrace();
         }
       }
       GridView grid = (GridView) findViewById(R.id.gridview);
       grid.setAdapter(new CustomAdapter(getApplicationContext(), arr2));
       // Auto-advances the pager every 2 seconds, wrapping after the last page, until the screen
       // is destroyed
       final Handler handler = new Handler();
       // The runnable reposts itself only after a successful step. An exception before postDelayed
       // ends the cycle. Example with lastPage 2: pages go 0 → 1 → 2 → 0, each step 2000 ms apart.
       handler.postDelayed(new Runnable() {
         public void run() {
           try {
             // Ends the repost chain once the activity is destroyed, so the timer no longer drives
             // a pager on a closed screen.
             if (isDestroyed()) {
               return;
             }
             if (currentPage == lastPage) {
               currentPage = 0;
             } else {
               currentPage++;
             }
             mViewpagerMain.setCurrentItem(currentPage);
             handler.postDelayed(this, 2000);
           } catch (Exception e) {
             e.printStackTrace();
           }
         }
       }, 2000);
     } else if (GetServices.isOnline(this)) {
       // Both areas are shown before the request completes. showApps may later make layout2
       // invisible if the response holds three or fewer apps.
       this.layout1.setVisibility(View.VISIBLE);
       this.layout2.setVisibility(View.VISIBLE);
       fetchApps();
     }else{
       this.layout1.setVisibility(View.GONE);
       this.layout2.setVisibility(View.GONE);
     }
     cancel.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         try {
         finish();
         // Finishes only this screen, with a fade, and returns to the previous activity.
         overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
         } catch (Exception e) {
           e.printStackTrace();
         }
       }
     });
     exit.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         try {
           System.gc();
         // finishAffinity finishes this activity and the activities below it in the task that
         // share its affinity, which closes the app's screens.
         finishAffinity();
         } catch (Exception e) {
           e.printStackTrace();
         }
       }
     });
   }

  /**
   * The super constructor gets no objects, so ArrayAdapter's own list stays empty. getCount and
   * getView read only from the apps field, which is why getCount is overridden.
   */
  public class CustomAdapter extends ArrayAdapter<AppsModel> {
    public ArrayList<AppsModel> apps = new ArrayList<>();
    public Context context;

    @Override
    public int getCount() {
      return apps.size();
    }

    public CustomAdapter(Context context, ArrayList<AppsModel> apps) {
      super(context, R.layout.adepter_exit);
      this.context = context;
      this.apps = apps;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

      ViewHolder holder;
      View rowView = null;
      // A recycled row already carries its ViewHolder in its tag. The views are looked up only
      // when a row is first inflated.
      if (convertView == null) {
        holder = new ViewHolder();

        convertView = LayoutInflater.from(getContext()).inflate(R.layout.adepter_exit, parent, false);

        holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
        holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);

        rowView = convertView;
        convertView.setTag(holder);
      } else {

        holder = (ViewHolder) convertView.getTag();
        rowView = convertView;
      }
      // A failure loading one row's name or icon is logged, and the row is still returned with its
      // click handler.
      try {
        holder.nameView.setText(apps.get(position).name);
        Glide.with(context).load(apps.get(position).logo).into(holder.iconView);
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        // The listener is set again on every bind, so a recycled row opens the URL for its current
        // position rather than the one it was first created for.
        rowView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // If no installed app can handle the URI, startActivity throws; the exception is
              // caught and logged, and the screen stays as it is.
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).url));
              startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
      return rowView;
    }
    public class ViewHolder {
      public TextView nameView;
      public ImageView iconView;
    }
  }

  /**
   * Each page is inflated fresh in instantiateItem, added to the container and returned as its own
   * key object. That is why isViewFromObject compares by identity and destroyItem removes that
   * same view.
   */
  public class CustomPageAdapter extends PagerAdapter {
    public ArrayList<AppsModel> apps = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public CustomPageAdapter(Context context, ArrayList<AppsModel> apps) {
      this.context = context;
      this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.apps = apps;
    }
    @Override
    public int getCount() {
      return this.apps.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
    View itemView = this.inflater.inflate(R.layout.adepter_exit_activity, container, false);
    LinearLayout adepter = itemView.findViewById(R.id.lv_root);
    ImageView logo = itemView.findViewById(R.id.app_logo);
    TextView tv_appname = (TextView) itemView.findViewById(R.id.tv_appname);
    TextView tv_discription = (TextView) itemView.findViewById(R.id.tv_discription);
    TextView tv_rating = (TextView) itemView.findViewById(R.id.tv_rating);
    RelativeLayout rl_playstor = itemView.findViewById(R.id.rl_playstor);
      try {
    // If any of the binding steps below throws, the page is still added to the container, possibly
    // without text or a click handler.
    Glide.with(getApplicationContext()).load(apps.get(position).logo).into(logo);
    tv_appname.setText(apps.get(position).name);
     tv_discription.setText(apps.get(position).description);
    // For example, a rating of 4.567 is shown as "4.57" and 4.0 as "4.0".
    String rating = formatRating(apps.get(position).rating);
    tv_rating.setText(rating + "");
        try {
          adepter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).url)));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    container.addView(itemView);
    return itemView;
   }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
   }
  }
  public void fetchApps() {
    // The connection is checked again here, so calling fetchApps offline does nothing.
    if (GetServices.isOnline(context)) {
    // GET request to GetServices.url with a JSON content type. Both failure callbacks are empty,
    // so on an error the areas made visible in onCreate stay visible with no content.
    GetData.createClient(context).get(context, GetServices.url, null, "application/json", new JsonHttpResponseHandler() {
      @Override
      public void onStart() {
        super.onStart();
      }

      @Override
      public void onFinish() {
        super.onFinish();
      }

      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        String flag = "";
        String message = "";
        if (response == null) {
          return;
        }
        try {
         // getString throws JSONException when "flag" or "message" is missing. The exception is
         // caught, so showApps is not called for such a response.
         JSONObject responseObj = new JSONObject(response.toString());
          flag = responseObj.getString("flag");
          message = responseObj.getString("message");
          // A flag of "false", in any letter case, means no apps are shown.
          if (flag.equalsIgnoreCase("false")) {
             return;
          }
          // Passes the raw text on; showApps parses it again to read the "data" array.
          showApps(response.toString());
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
      }
      @Override
      public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      }
    });
  }
}
  /**
   * Builds AppsModel entries from the "data" array, then splits them the same way onCreate does:
   * the first three go to the pager and the rest to the grid.
   */
  public void showApps(String res) {
   ArrayList<AppsModel> appdata = new ArrayList<>();
   try {
     JSONObject object = new JSONObject(res);
     JSONArray jsonArray = object.getJSONArray("data");
    // The catch is outside the loop, so a missing field stops parsing at that element. Apps parsed
    // before it are kept and still shown.
    for (int i = 0; i < jsonArray.length(); i++) {
       JSONObject jsonObject = jsonArray.getJSONObject(i);
      // isNull is true both for a missing "rating" key and for a JSON null. Either way the app
      // gets a rating of 0.0 instead of letting getDouble throw.
      if(!jsonObject.isNull("rating")) {
         appdata.add(new AppsModel(
               jsonObject.getString("name"),
               jsonObject.getString("url"),
               jsonObject.getString("logo"),
               jsonObject.getString("description"),
               jsonObject.getDouble("rating")));
      }else {
        appdata.add(new AppsModel(
                jsonObject.getString("name"),
                jsonObject.getString("url"),
                jsonObject.getString("logo"),
                jsonObject.getString("description"),
                0.0));
      }
     }
   } catch (JSONException e) {
     e.printStackTrace();
   }
    ArrayList arr = new ArrayList();
   // Takes at most three apps for the pager. With fewer, all of them are used; for example, two
   // apps give a two-page pager.
   if (appdata.size() >=3){
     for (int k = 0; k < 3; k++) {
       try {
         arr.add(appdata.get(k));
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   }else {
     for (int k = 0; k < appdata.size(); k++) {
       try {
         arr.add(appdata.get(k));
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   }

   final CustomPageAdapter pageAdapterMain = new CustomPageAdapter(getApplicationContext(), arr);
   this.mViewpagerMain.setAdapter(pageAdapterMain);
   mViewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
     @Override
     public void onPageScrolled(int i, float v, int i1) {
     }

     @Override
     public void onPageScrollStateChanged(int i) {
     }

     @Override
     public void onPageSelected(int i) {
       try {
         currentPage = i;
         if (i == 0) {
           try {
             tab1.setImageResource(R.drawable.selected_indecater_check);
             tab2.setImageResource(R.drawable.selected_indicator);
             tab3.setImageResource(R.drawable.selected_indicator);
           } catch (Exception e) {
             e.printStackTrace();
           }
         } else if (i == 1) {
           try {
             tab1.setImageResource(R.drawable.selected_indicator);
             tab2.setImageResource(R.drawable.selected_indecater_check);
             tab3.setImageResource(R.drawable.selected_indicator);
           } catch (Exception e2) {
             e2.printStackTrace();
           }
         } else if (i == 2) {
           try {
             tab1.setImageResource(R.drawable.selected_indicator);
             tab2.setImageResource(R.drawable.selected_indicator);
             tab3.setImageResource(R.drawable.selected_indecater_check);
           } catch (Exception e3) {
             e3.printStackTrace();
           }
         }
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   });
   ArrayList arr2 = new ArrayList();
   // Only more than three apps fill the grid. Otherwise layout2 becomes INVISIBLE, which hides the
   // area but keeps its space in the layout, unlike the GONE used when offline.
   if (appdata.size() >3){
     layout2.setVisibility(View.VISIBLE);
   for (int k = 3; k < appdata.size(); k++) {
     try {
       arr2.add(appdata.get(k));
     } catch (Exception e) {
       e.printStackTrace();
     }
   }
   }else {
     layout2.setVisibility(View.INVISIBLE);
   }
    final CustomAdapter customAdepter = new CustomAdapter(getApplicationContext(), arr2);
   GridView grid = (GridView) findViewById(R.id.gridview);
   grid.setAdapter(customAdepter);
   // Auto-advances the pager every 2 seconds, wrapping after the third page, until the screen is
   // destroyed
   final Handler handler = new Handler();
   // This timer wraps at the fixed index 2, matching the three indicator images, and stops once
   // the activity is destroyed.
   handler.postDelayed(new Runnable() {
     public void run() {
       try {
         if (isDestroyed()) {
           return;
         }
         if (currentPage == 2) {
           currentPage = 0;
         } else {
           currentPage++;
         }
         mViewpagerMain.setCurrentItem(currentPage);
         handler.postDelayed(this, 2000);

       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   }, 2000);
  }

  public String formatRating(final double rating) {
   // Fixed symbols so the formatted text always parses back with Double.valueOf
   DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
   // The value is rounded to at most two decimals, parsed back to a double, and printed by
   // Double's own formatting. That formatting always keeps at least one decimal, so 4 becomes
   // "4.0" rather than "4".
   return String.valueOf(Double.valueOf(decimalFormat.format(rating)));
  }

}
