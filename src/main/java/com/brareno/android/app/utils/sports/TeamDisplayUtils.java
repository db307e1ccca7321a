/*
 * Holds display strings and a default team color in static fields loaded from app resources. It
 * also sets team names on TextViews and falls back to shorter text when the full name is
 * ellipsized. init or loadResources must run with a Context before the string getters are used,
 * because those getters return null until then. getDefaultTeamColor instead loads its color lazily
 * while the field is still zero.
 */
package com.brareno.android.app.utils.sports;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.brareno.android.app.R;
import com.brareno.android.utils.views.ViewUtils;

public final class TeamDisplayUtils
{
	private static final String TAG = "TeamDisplayUtils";

	@ColorInt
	private static int sDefaultTeamColor;
	private static String sToday;
	private static String sTBD;
	private static String sW;
	private static String sL;
	private static String sT;

	private TeamDisplayUtils() {}

	public static void init(Context context)
	{
		loadResources(context);
	}

	@VisibleForTesting
	public static void loadResources(Context context)
	{
		sDefaultTeamColor = ContextCompat.getColor(context, R.color.gray);
		sToday = context.getString(R.string.today);
		sTBD = context.getString(R.string.tbd);
		sW = context.getString(R.string.win_abbrev);
		sL = context.getString(R.string.loss_abbrev);
		sT = context.getString(R.string.tie_abbrev);
	}

	private static void displayTeamName(final TextView view, String teamName, final String buttonTitle, final String teamNameAbbreviation)
	{
		view.setText(teamName);

		// Whether text is ellipsized is only known once it has been laid out, so the check is
		// posted to the view's queue. The button title is preferred over the abbreviation, and if
		// both are empty the full name stays.
		view.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (ViewUtils.isTextEllipsized(view))
				{
					if (!TextUtils.isEmpty(buttonTitle))
					{
						view.setText(buttonTitle);
					}
					else if (!TextUtils.isEmpty(teamNameAbbreviation))
					{
						view.setText(teamNameAbbreviation);
					}
				}
			}
		});
	}

	public static void displayTeamName(final TextView view, String teamName, final String teamNameAbbreviation)
	{
		view.setText(teamName);

		// Same deferred check, with the abbreviation as the only fallback.
		view.post(new Runnable()
		{
			@Override
			public void run()
			{
				if (ViewUtils.isTextEllipsized(view))
				{
					if (!TextUtils.isEmpty(teamNameAbbreviation))
					{
						view.setText(teamNameAbbreviation);
					}
				}
			}
		});
	}

	@ColorInt
	public static int getDefaultTeamColor(Context context)
	{
		// Zero serves as the not-loaded marker, so the color is read from resources on the first
		// call if init has not run.
		if (sDefaultTeamColor == 0)
		{
			sDefaultTeamColor = ContextCompat.getColor(context, R.color.gray);
		}
		return sDefaultTeamColor;
	}

	public static String getToday()
	{
		return sToday;
	}

	public static String getTBD()
	{
		return sTBD;
	}

	public static String getW()
	{
		return sW;
	}

	public static String getL()
	{
		return sL;
	}

	public static String getT()
	{
		return sT;
	}
}
