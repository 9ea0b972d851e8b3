/*
 * Renders a flat list of HierachModel rows as an indented table that looks like a tree. Each row
 * is indented by the model's space count, shows an open or put-away icon when it has an id, and
 * fills columns 2 to 5. Fields set through the setters control display: isDynamicAnalysis chooses
 * colours and underlines, isShowColumn5Value shows or hides column 5, and a non-empty dimension
 * turns columns 3 to 5 into links to PinThanAnalysisDetailsActivity. The setters do not call
 * notifyDataSetChanged, so they affect only rows drawn afterwards. addItems and reloadData change
 * the list and refresh it.
 */
package ue.ykx.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ue.ykx.R;
import ue.ykx.report.PinThanAnalysisDetailsActivity;

public class HierachAdapter extends BaseAdapter {
	/**
	 * List owned by the adapter; the constructor creates it, so the caller's list object is never
	 * kept, only its elements.
	 */
	protected List<HierachModel> items;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected boolean isDynamicAnalysis = false;
    protected boolean isChangeColor = false;
    /**
     * Analysis type; when non-empty, columns 3 to 5 become clickable. The values "goods" and
     * "user" also decide the dimension sent from column 4.
     */
    protected String dimension;
    protected boolean isShowColumn5Value=false;
    /**
     * Passed as the "start_date" and "end_date" extras when a column is clicked.
     */
    protected Date startDate;
    protected Date endDate;

    /**
     * Builds an empty list first and then fills it through addItems, which also triggers the first
     * refresh.
     */
    public HierachAdapter(Context context, List<HierachModel> items) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.items=new ArrayList<HierachModel>();
        addItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
		// A new row is inflated on every call and the recycled view is ignored. Paint flags,
		// listeners and visibility set below therefore never carry over from another row.
		view = mInflater.inflate(R.layout.hier_list,null);
		
		if(position<items.size()){
            final HierachModel model=items.get(position);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_back);
			TextView items_textView1=(TextView) view.findViewById(R.id.items_textView1);
			TextView txt_name=(TextView) view.findViewById(R.id.txt_name);
			TextView txt_column2_value=(TextView) view.findViewById(R.id.txt_column2_value);
			TextView txt_column3_value=(TextView) view.findViewById(R.id.txt_column3_value);
			TextView txt_column4_value=(TextView) view.findViewById(R.id.txt_column4_value);
			TextView txt_column5_value=(TextView) view.findViewById(R.id.txt_column5_value);
			// One space per level of depth; for example, space 3 gives "   ".
			String indent="";
			for (int j = 0; j < model.space; j++) {
				indent+=" ";
			}

            // Rows with an id get an icon to the right of the indent: icon_open when unfolded,
            // icon_put_away otherwise.
            if(model.getId()!=null){
                if(model.isUnfold()){
                    items_textView1.setText(indent);
                    Drawable right = mContext.getResources().getDrawable(R.mipmap.icon_open);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set to its minimum size first.
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    items_textView1.setCompoundDrawables(null, null, right, null);
                    if (StringUtils.isNotEmpty(model.getName())){
                        txt_name.setText(model.getName());
                    } else {
                        // An empty or null name is shown as the placeholder "[无部门]".
                        txt_name.setText("[无部门]");
                    }
                    txt_column2_value.setText(model.getColumn2Value());
                    txt_column3_value.setText(model.getColumn3Value());
                    txt_column4_value.setText(model.getColumn4Value());
                }else{
                    items_textView1.setText(indent);
                    Drawable right = mContext.getResources().getDrawable(R.mipmap.icon_put_away);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    items_textView1.setCompoundDrawables(null, null, right, null);
                    if (StringUtils.isNotEmpty(model.getName())){
                        txt_name.setText(model.getName());
                    } else {
                        txt_name.setText("[无部门]");
                    }
                    txt_column2_value.setText(model.getColumn2Value());
                    txt_column3_value.setText(model.getColumn3Value());
                    txt_column4_value.setText(model.getColumn4Value());
                }
            }else{
                // Rows without an id get two extra spaces in place of the icon.
                items_textView1.setText(indent + "  ");
                if (StringUtils.isNotEmpty(model.getName())){
                    txt_name.setText(model.getName());
                } else {
                    txt_name.setText("[无部门]");
                }
                txt_column2_value.setText(model.getColumn2Value());
                txt_column3_value.setText(model.getColumn3Value());
                txt_column4_value.setText(model.getColumn4Value());
            }

            // Column 5 is hidden with GONE, not INVISIBLE, so it takes no space when off.
            if (isShowColumn5Value) {
                txt_column5_value.setVisibility(View.VISIBLE);
                txt_column5_value.setText(model.getColumn5Value());
            } else {
                txt_column5_value.setVisibility(View.GONE);
            }

            if(isDynamicAnalysis){
                // Even and odd rows alternate between violet4 and violet3.
                if (position % 2 == 0) {
                    layout.setBackgroundResource(R.color.violet4);
                }else {
                    layout.setBackgroundResource(R.color.violet3);
                }
                txt_name.setTextColor(mContext.getResources().getColor(R.color.common_text_black));
                txt_column2_value.setTextColor(mContext.getResources().getColor(R.color.common_text_black));
                txt_column3_value.setTextColor(mContext.getResources().getColor(R.color.common_text_black));
                txt_column4_value.setTextColor(mContext.getResources().getColor(R.color.common_text_black));
                txt_column5_value.setTextColor(mContext.getResources().getColor(R.color.common_text_black));
                // Rows with a childId get columns 3 to 5 underlined and always use the violet4
                // background, overriding the alternation. setFlags replaces all paint flags with
                // underline plus anti-alias.
                if (StringUtils.isNotEmpty(model.childId)) {
                    //下划线
                    txt_column3_value.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    txt_column3_value.getPaint().setAntiAlias(true);

                    txt_column4_value.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    txt_column4_value.getPaint().setAntiAlias(true);

                    txt_column5_value.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    txt_column5_value.getPaint().setAntiAlias(true);

                    layout.setBackgroundResource(R.color.violet4);
                }
            } else {
                // Outside dynamic analysis, all columns use 12sp text and rows alternate between
                // main_background and background_gray; only the name colour is changed.
                txt_name.setTextColor(mContext.getResources().getColor(R.color.gray_text));

                txt_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
                txt_column2_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
                txt_column3_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
                txt_column4_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
                txt_column5_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
                if (position % 2 == 0) {
                    layout.setBackgroundResource(R.color.main_background);
                } else {
                    layout.setBackgroundResource(R.color.background_gray);
                }
            }

            // Click handlers are added whenever dimension is non-empty, whether or not the row has
            // a childId. Each handler reads startDate, endDate and dimension at click time, so
            // later setter calls affect clicks on rows already drawn.
            if (StringUtils.isNotEmpty(dimension)) {
                //客户
                txt_column3_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The NBSActionInstrumentation enter and exit calls wrap the body of each
                        // click handler.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(mContext, PinThanAnalysisDetailsActivity.class);
                        intent.putExtra("start_date", startDate);
                        intent.putExtra("end_date", endDate);
                        intent.putExtra("type", dimension);
                        // Column 3 always opens the details with the "customer" dimension.
                        intent.putExtra("dimension", "customer");
                        intent.putExtra("id", model.getChildId());
                        intent.putExtra("name", model.getName());
                        mContext.startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                //商品/职员
                txt_column4_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(mContext, PinThanAnalysisDetailsActivity.class);
                        intent.putExtra("start_date", startDate);
                        intent.putExtra("end_date", endDate);
                        intent.putExtra("type",dimension);
                        // Column 4 swaps the dimension: "goods" opens "user" details and "user"
                        // opens "goods". For any other type, no "dimension" extra is sent.
                        if (StringUtils.isNotEmpty(dimension)&& "goods".equals(dimension)) {
                            intent.putExtra("dimension", "user");
                        } else if (StringUtils.isNotEmpty(dimension)&&"user".equals(dimension)) {
                            intent.putExtra("dimension", "goods");
                        }
                        intent.putExtra("id", model.getChildId());
                        intent.putExtra("name", model.getName());
                        mContext.startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                //品牌
                txt_column5_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(mContext, PinThanAnalysisDetailsActivity.class);
                        intent.putExtra("start_date", startDate);
                        intent.putExtra("end_date", endDate);
                        intent.putExtra("type",dimension);
                        // Column 5 always opens the details with the "brand" dimension.
                        intent.putExtra("dimension", "brand");
                        intent.putExtra("id", model.getChildId());
                        intent.putExtra("name", model.getName());
                        mContext.startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
		}
        return view;
    }

    /**
     * Appends models; a null or empty list adds nothing, but the adapter still refreshes.
     */
    public void addItems(List<HierachModel> models) {
        if(models!=null&&models.size()!=0){
            items.addAll(models);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so passing null or an empty list empties the adapter.
     */
    public void reloadData(List<HierachModel> models) {
        items.clear();
        if(models!=null&&models.size()!=0){
            items.addAll(models);
        }
        notifyDataSetChanged();
    }

    public void setIsChangeColor (boolean isChangeColor) {
        this.isChangeColor = isChangeColor;
    }

    public void setIsShowColumn5Value (boolean isShowColumn5Value) {
        this.isShowColumn5Value = isShowColumn5Value;
    }

     public void setDimension(String type) {
         dimension = type;
     }

    public void setStartAndEndDate(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setIsDynamicAnalysis(boolean isDynamicAnalysis) {
        this.isDynamicAnalysis = isDynamicAnalysis;
    }
}
