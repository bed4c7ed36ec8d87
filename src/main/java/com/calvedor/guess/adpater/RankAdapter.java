/*
 * Backs a ranking ListView of ListInfo entries, each row showing a number, rank text, avatar,
 * crown, nickname and guess count. A row is inflated once and its views are cached in a RankHolder
 * kept as the tag; every getView call rebinds all fields. Ranks 1 to 3 get their own text colour
 * and crown drawable, and all other ranks get grey text with no crown. The activity is used only
 * to obtain the layout inflater.
 */
package com.calvedor.guess.adpater;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;
import com.calvedor.guess.bean.ListInfo;
import com.calvedor.guess.api.RequestFactory;

import java.util.ArrayList;

public class RankAdapter extends BaseAdapter
{
	/**
	 * 数据集
	 */
	public ArrayList<ListInfo> items ;
	
	/**
	 * 存放ListView的ItemView内的所有JKImageView
	 */
	private SparseArray<JKImageView> holderViews ;
	
	/**
	 * 用于加载布局文件
	 */
	private LayoutInflater inflater ;
	
	/**
	 * The list passed in replaces the empty list created just before and is used by reference.
	 */
	public RankAdapter(JKBaseActivity activity,ArrayList<ListInfo> items)
	{
		//初始化变量
		this.items = new ArrayList<ListInfo>() ;
		// holderViews maps the position at which a row was first inflated to that row's avatar
		// view.
		holderViews = new SparseArray<JKImageView>() ;
		
		//设置数据
		this.items = items ;
		
		//初始化加载器
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount()
	{
		return items.size() ;
	}

	@Override
	public Object getItem(int i)
	{
		// getItem returns null and getItemId returns 0 for every position.
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{	
		//初始化局部变量
		RankHolder holder = new RankHolder(this) ;
		// The fresh holder is filled only for a newly inflated row; a recycled row keeps the
		// holder stored in its tag.
		if(convertView == null)
		{	
			//加载布局文件
			convertView = inflater.inflate(R.layout.guess_rankholder, null);
			
			//初始化容器类
			holder.rankNum = (TextView)convertView.findViewById(R.id.tvNum);
			holder.rankText = (TextView)convertView.findViewById(R.id.tvRank);
			holder.avatar = (JKImageView)convertView.findViewById(R.id.jkivUrl);
			holder.crown = (JKImageView)convertView.findViewById(R.id.jkivCrown);
			holder.nick = (TextView)convertView.findViewById(R.id.tvNick);
			holder.guessCount = (TextView)convertView.findViewById(R.id.tvGuessNum);
			
			//初始化显示图片
			holder.avatar.configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0 , 100, 200) ;
			
			//添加ItemView引用的图片
			holderViews.put(position, holder.avatar) ; 
			
			//设置容器类
			convertView.setTag(holder);
		}
		else
			holder = (RankHolder) convertView.getTag();
		
		if(items.size() > 0)
		{
			// rankNum shows prizeNum, while rankText shows rank.
			holder.rankNum.setText(JKConvert.toString(items.get(position).prizeNum));
			holder.rankText.setText(JKConvert.toString(items.get(position).rank));
			// Every case sets both the colour and the crown, because rows are recycled: a row
			// reused from rank 1 for rank 5 would otherwise keep the gold colour and crown.
			switch(items.get(position).rank)
			{
				case 1:
				{
					holder.rankText.setTextColor(0xFFFAC409);
					holder.crown.setImageResource(R.drawable.guess_shaigold_all_0) ;
					break ;
				}
				case 2:
				{
					holder.rankText.setTextColor(0xFFB8C6E0);
					holder.crown.setImageResource(R.drawable.guess_shaisilver_all_0) ;
					break ;
				}
				case 3:
				{
					holder.rankText.setTextColor(0xFFD8A788);
					holder.crown.setImageResource(R.drawable.guess_shaicopper_all_0) ;
					break ;
				}
				default:
				{
					holder.rankText.setTextColor(0xFF666666);
					// Resource id 0 clears the crown for every rank outside 1 to 3, including 0 or
					// negative values.
					holder.crown.setImageResource(0) ;
				}
			}
			// The avatar URL is the base URL joined directly to headImage, with no separator added
			// here.
			holder.avatar.setImageHttp(RequestFactory.getBaseUrl() + items.get(position).headImage);
			holder.nick.setText(items.get(position).realName);
			// e.g. guessNum 12 shows "竞猜12次".
			holder.guessCount.setText("竞猜" + items.get(position).guessNum + "次");
		}
		return convertView ;
	}
}
