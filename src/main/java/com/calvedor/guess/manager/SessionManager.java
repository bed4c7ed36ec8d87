/*
 * Keeps one process-wide GuessUserBean behind a lazily created static instance and mirrors the
 * login values to a config file. saveLogin writes username, password and token to both the bean
 * and the file, loadLogin reads them back, and clearLogin blanks the file and drops the instance.
 * The other methods only set or read bean fields. A reference held across clearLogin keeps the old
 * bean, so callers should call getInstance again after it.
 */
package com.calvedor.guess.manager;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.ConfigFile;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GuessUserBean;
import com.calvedor.guess.bean.StatusResult;

import java.util.ArrayList;

/**
 * 单例模式保存会话中的一些参数
 */
public class SessionManager {

	private static SessionManager instance = null;
	private GuessUserBean bean = new GuessUserBean();
	
	/**
	 * Creates the instance on first use, and again after clearLogin has set it to null, giving a
	 * fresh bean with default fields.
	 */
	public static SessionManager getInstance() {
		
		if (instance == null)
			instance = new SessionManager();
		
		return instance;
	}
	
	public void setLevel(int level)
	{
		bean.level = level;
	}
	
	public void setBasePath(String path)
	{
		// The path is appended with no separator, so a path "/img" becomes the base URL followed
		// directly by "/img".
		bean.basePath = RequestFactory.getBaseUrl() + path;
	}
	
	/**
	 * Only this method sets loggedIn. The three values are written under the same keys that
	 * loadLogin and clearLogin use.
	 */
	public void saveLogin(String username, String password, String token)
	{
		bean.username = username;
		bean.password = password;
		bean.token = token;
		bean.loggedIn = true;
		
		// The login stays in the app's private folder, which no other app can read.
		ConfigFile config = new ConfigFile(AppContext.context.getFilesDir().getPath() + "/JKCache/APK/Config");
		config.set("GUESS_USERNAME", bean.username);
		config.set("GUESS_PASSWORD", bean.password);
		config.set("GUESS_TOKEN", bean.token);
		
	}
	
	public void setAutoLogin(boolean autoLogin)
	{
		bean.autoLogin = autoLogin;
	}
	
	public void setOptions(boolean options0, boolean options1, boolean options2)
	{
		bean.firstOption = options0;
		bean.secondOption = options1;
		bean.thirdOption = options2;
	}
	
	public void setCount(int count)
	{
		bean.count = count;
	}
	
	public void setTitle(String title)
	{
		bean.title = title;
	}

	public void setEnabled(boolean enabled)
	{
		bean.enabled = enabled;
	}
	
	public boolean isLoggedIn()
	{
		return bean.loggedIn;
	}
	
	public void clearLogin()
	{
		ConfigFile config = new ConfigFile(AppContext.context.getFilesDir().getPath() + "/JKCache/APK/Config");
		config.set("GUESS_USERNAME", "");
		config.set("GUESS_PASSWORD", "");
		config.set("GUESS_TOKEN", "");
		
		// The file values are blanked first, so a later loadLogin finds an empty username and
		// returns false.
		instance = null;
	}
	
	public void setTotal(int total)
	{
		bean.total = total;
	}
	
	public void setSummary(String summary)
	{
		bean.summary = summary;
	}
	
	public void addToTotal(int increment)
	{
		// Adds to the current total; a negative increment lowers it.
		bean.total += increment;
	}
	
	public void setImageUrl(String url)
	{
		bean.imageUrl = url;
	}
	
	public boolean loadLogin()
	{
		ConfigFile config = new ConfigFile(AppContext.context.getFilesDir().getPath() + "/JKCache/APK/Config");
		
		// An empty stored username means there is no saved login, and the bean is left unchanged.
		// loggedIn is not set on either path.
		if (config.get("GUESS_USERNAME").equals(""))
			return false;

		bean.username = config.get("GUESS_USERNAME");
		bean.password = config.get("GUESS_PASSWORD");
		bean.token = config.get("GUESS_TOKEN");

		return true;
	}
	
	public String getUsername()
	{
		return bean.username;
	}
	
	public void setDescription(String description)
	{
		bean.description = description;
	}
	
	public String getPassword()
	{
		return bean.password;
	}
	
	public String getToken()
	{
		return bean.token;
	}
	
	public int getLevel()
	{
		return bean.level;
	}
	
	public String getDescription()
	{
		return bean.description;
	}
	
	public String getBasePath()
	{
		return bean.basePath;
	}
	
	public String getTitle()
	{
		return bean.title;
	}
	
	public String getSummary()
	{
		return bean.summary;
	}
	
	/**
	 * Returns the bean's own list, so changes made by callers show up in the session.
	 */
	public ArrayList<StatusResult> getItemsA()
	{
		return bean.itemsA;
	}
	
	public ArrayList<StatusResult> getItemsB()
	{
		return bean.itemsB;
	}
	
	public boolean isAutoLogin()
	{
		return bean.autoLogin;
	}
	
	public int getTotal()
	{
		return bean.total;
	}
}
