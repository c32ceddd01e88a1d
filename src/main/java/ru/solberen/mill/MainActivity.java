/*
 * Runs a mill board game on 24 points of a 7x7 grid, along with account, licence and online score
 * screens, in one portrait activity. A single GraphicsView draws every screen into the offscreen
 * bitmap BMDraw, and the byte Mode picks the screen. Touches change Mode, change the game state
 * and call invalidate, and onDraw then draws the new state. Some screens are XML layouts shown
 * with setContentView. Their button handlers flip Ok12 between the show and read steps and bring
 * myview2 back when they finish. Game state lives in GraphicsView fields, while account, licence
 * and server results are shared through the static fields of GAMES and MILL0. The computer chooses
 * its moves with the recursive HodCo search, which scores leaf positions with Look.
 */
package ru.solberen.mill;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;
import ru.solberen.units.MILL0;

/**
 * The activity holds the sound pool, the screen mode, the layout widget handles and the player's
 * identity strings. The inner GraphicsView and the layout button handlers all read and write these
 * fields, so they act as the state shared between the drawn screens and the XML screens.
 */
public class MainActivity extends Activity 
{
    /**
     * Created in onCreate and released in onDestroy. Zv_Sound plays every effect through it, so
     * nothing may play after onDestroy.
     */
    private SoundPool Sounds;
    /**
     * These hold the sample ids returned by SoundPool.load, not resource ids, and each is passed
     * as is to Zv_Sound.
     */
    private int S_Click,S_Good,S_Bad,S_Line,S_DemoLi;
	/**
	 * Mode is the screen selector read by onDraw and onTouchEvent: -1 setup choice, 0 error, 1
	 * menu, 2 top five, 3 game, 5 record entry, 6 world top ten, 7 score send, 8 about, 9 stats,
	 * 11 key check, 22 to 24 account pages. ModeAcc is the mode the account icon opens next. At 21
	 * that icon shows the account form layout instead of a drawn page.
	 */
	byte Mode=1,ModeAcc=21;
	/**
	 * Keeps the GraphicsView built in onCreate, so a handler can bring back the same view and its
	 * loaded bitmaps with setContentView after showing an XML layout.
	 */
	GraphicsView myview2;		
	/**
	 * The widget fields below are looked up again with findViewById in each handler, because every
	 * setContentView replaces the view tree they belong to.
	 */
	Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
	CheckBox CheckBox1;
	
	EditText Edit;	
	EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;	
	TextView TextView1,TextView2,TextView3,TextView2o,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
		
    /**
     * Each save and load helper reassigns this to the preferences file it needs, either "Account"
     * or "Champions", so its value depends on whichever helper ran last.
     */
    SharedPreferences sPref;   
    
	/**
	 * These identity strings are sent with a world score in DrawSend. LoadChampions replaces any
	 * empty one with NAME0, COUNTRY0, CITY0 or "M".
	 */
	String NewName="",NewCity="",NewCountry="",NewSex="M";
	
    /**
     * MyStop is 1 after onPause, 2 after onResume and 0 after any touch or layout handler. In Mode
     * 1, onDraw repaints the cached BMDraw while it is nonzero.
     */
    byte MyStop=0;
    /**
     * The language index is appended to resource names, so it must stay 0 or 1. LoadChampions
     * folds 2 and above back to 0, and the flag tap cycles it between the two.
     */
    byte W_L=0;
    
	/**
	 * onCreate loads the sounds, starts the ad SDK, locks portrait orientation and shows a new
	 * GraphicsView. That view does all its own loading on its first frames.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {           	
        super.onCreate(savedInstanceState);

        // The pool has up to 10 streams at once on the music stream, and a source quality of 0.
        Sounds = new SoundPool(10,AudioManager.STREAM_MUSIC,0);            
    	S_Click  = Sounds.load(this, R.raw.click,  1);  	
    	S_Good   = Sounds.load(this, R.raw.good,  1);    	
    	S_Bad    = Sounds.load(this, R.raw.bad,  1);    	 
    	S_Line   = Sounds.load(this, R.raw.line,  1);    	 
    	S_DemoLi = Sounds.load(this, R.raw.demoli,  1);   
    	
		// The listener field is set when the activity is constructed, before onCreate runs, so it
		// is never null here. Its callbacks are empty, so ad events cause no action.
		UnityAds.initialize(this,"YOUR_UNITY_GAME_ID",unityAdsListener); 
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	// Android requires requestWindowFeature to be called before setContentView. Moving it
    	// below the next lines would throw.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// The view is created with this activity as its Context, and GraphicsView fields call
    	// activity services through that.
    	GraphicsView myview = new GraphicsView(this);
    	setContentView (myview);
    	// This second reference is what the layout handlers use to return to the drawn screens.
    	myview2=myview;	
    	
		// The content view at this point is the GraphicsView, so these lookups run against it and
		// not against a layout. The handlers look the widgets up again after switching layouts.
		button1 =(Button)findViewById(R.id.button1);
		button2 =(Button)findViewById(R.id.button2);				
		Edit    =(EditText)findViewById(R.id.EditText);
		Edit1   =(EditText)findViewById(R.id.EditText1);
		Edit2   =(EditText)findViewById(R.id.EditText2);		
		TextView2o    =(TextView)findViewById(R.id.textView2);    
		TextView1   =(TextView)findViewById(R.id.TextView01);
		TextView2   =(TextView)findViewById(R.id.TextView02);
		TextView3   =(TextView)findViewById(R.id.TextView03);	
    }

    @Override
    public void onStart() //Запуск
    {
        super.onStart();
    }

    @Override
    public void onStop() //ОстановкаВсех
    {
        super.onStop();
    }

    @Override
    public void onDestroy() //Уничтожение
    {
        // The pool is released before the super call. Sounds must not be used after this.
        Sounds.release();
        super.onDestroy();        
    }

    @Override
    public void onPause() //Пауза
    {
        super.onPause();
        // A value of 1 tells onDraw, while in Mode 1, to redraw the cached bitmap when the view
        // comes back.
        MyStop=1;      
    }
    
    @Override
    public void onResume() //Возобновление
    {
        super.onResume();
        // During the setup choice (Mode -1) resume leaves MyStop alone. Every other mode,
        // including the error mode 0, sets it to 2.
        if(Mode>=0) MyStop=2;
    }
     
    // The back key is swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        switch (keyCode) 
        {
        case KeyEvent.KEYCODE_BACK:
                
                // Returning true consumes Back, so the activity never closes from it. Leaving goes
                // through the Exit button or the error screen's Ok, which call System.exit.
                return true;
        default:
        	return super.onKeyDown(keyCode, event);
        }
    }    

    /**
     * The fallback nick. It is used when a typed name is one character or empty, and when the Like
     * tap leaves no usable character.
     */
    String NAME0="Newbie";
    
       /**
        * Returns true when the one-character string S appears in any of the three allowed
        * character sets. All three strings are always scanned in full with no early exit. A string
        * longer or shorter than one character never equals a single substring, so it gives false.
        */
       public boolean GoodSymbol(String S)
    {
        boolean B=false;
        int j;
        // j runs from 1, so substring(j-1, j) yields each character of the set in turn.
        for(j=1;j<=WTSymbols1.length();j++)
        {
        	if(S.equals(WTSymbols1.substring(j-1,j))) B=true;
        }
        for(j=1;j<=WTSymbols2.length();j++)
        {
        	if(S.equals(WTSymbols2.substring(j-1,j))) B=true;
        }
        for(j=1;j<=WTSymbols3.length();j++)
        {
        	if(S.equals(WTSymbols3.substring(j-1,j))) B=true;
        }


        return B;
    }
    /**
     * The three character sets. GoodSymbol2 reports which of them holds a character, so no
     * character may appear in more than one set, or the later set wins.
     */
    String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3="0123456789_-().,?!@";
    /**
     * The text written on the server-backed screens when a read fails.
     */
    String NOCONNECT0="No Connect";
    
    /**
     * Defaults given to a player with no stored country or city.
     */
    String COUNTRY0="Russia";
    String CITY0="Moscow";
    
    // 0 - not allowed, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or sign
    public byte GoodSymbol2(String S)
    {
        // B starts at 0 and is overwritten by each set that contains S. Because the sets do not
        // share characters, at most one match happens. For example, "Я" gives 2, "7" gives 3 and
        // "#" gives 0.
        byte B=0;
        int j;
        for(j=1;j<=WTSymbols1.length();j++)
        {
        	if(S.equals(WTSymbols1.substring(j-1,j))) B=1;
        }
        for(j=1;j<=WTSymbols2.length();j++)
        {
        	if(S.equals(WTSymbols2.substring(j-1,j))) B=2;
        }
        for(j=1;j<=WTSymbols3.length();j++)
        {
        	if(S.equals(WTSymbols3.substring(j-1,j))) B=3;
        }


        return B;
    }
    

    
    /**
     * Handler for the name entry layout. Ok12 1 shows the field filled with NewName. Ok12 2 reads
     * the field, cleans it and hides it. After the flip at the end, Ok12 back at 1 means the
     * second step just ran, so Mode becomes 5 and the graphics view returns to insert the score
     * into the top five.
     */
    public void OnMyButtonClick(View view)
    {    
		// Fetched again because the current layout is not the one present at onCreate.
		Edit    =(EditText)findViewById(R.id.EditText);
		// Here TextView2 is bound to R.id.textView2, a different widget from the R.id.TextView02
		// used by the key handler.
		TextView2   =(TextView)findViewById(R.id.textView2);
    	
    	
    	if(Ok12==1)
    	{
			Edit.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);    		
    		Edit.setText(NewName);
		}
    	if(Ok12==2) 
    	{    	
	    	// Read before the keyboard is hidden and the field is made invisible, while the text
	    	// is still what the player typed.
	    	NewName = Edit.getText().toString();  		
    		Edit.setInputType(InputType.TYPE_CLASS_TEXT);    		
    	      InputMethodManager imm = (InputMethodManager)      
    	                 getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);       
    	        // The keyboard is hidden using the field's window token while the field is still
    	        // attached.
    	        imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0); 

    	        
    			Edit.setVisibility(View.INVISIBLE);
    			TextView2.setVisibility(View.INVISIBLE);
    		String T1="";
            int i;
            // The buffer is built from spaces of the same length as NewName, so every index
            // already exists when setCharAt overwrites it.
            for(i=1;i<=NewName.length();i++) T1=T1+" ";
            StringBuffer S1=new StringBuffer(T1);                

            // Too short names fall back to the default one, other names get bad symbols replaced by '_'
            if(NewName.length()<=1) NewName=NAME0; else
            {
                for(i=1;i<=NewName.length();i++)
                {
                	// Each character is kept if GoodSymbol accepts it and replaced by '_'
                	// otherwise. For example, "Al#x" becomes "Al_x".
                	if(!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1,'_'); else S1.setCharAt(i-1,NewName.charAt(i-1));
                }
                // substring(0, length) copies the whole buffer back as the cleaned name.
                NewName=S1.substring(0,S1.length());               
            }               
        }              
    	
    	// The toggle runs after both branches, so each tap moves the handler to its other step.
    	if(Ok12==1) Ok12=2; else Ok12=1;    	

		if(Ok12==1) 
		{
	    	Mode=5;    		
        	setContentView(myview2);
		}
		// Clearing MyStop stops onDraw from repainting the old cached bitmap once the graphics
		// view is back.
		MyStop=0;
    }  
    /**
     * Ok12 is shared by all layout handlers. The touch handler sets it to 1 before showing a
     * layout, so each layout starts in its show step.
     */
    byte Ok12=1;  
    
    /**
     * Handler for the licence key layout. The first step shows the code derived from the device
     * string and the stored key, with the status text. The second step stores the typed key in
     * GAMES.DiDKey and hides everything. Mode 11 then checks that key in onDraw.
     */
    public void OnMyButtonClickK1(View view)
    {    
		Edit1    =(EditText)findViewById(R.id.EditText1);
		Edit2    =(EditText)findViewById(R.id.EditText2);
			
		button2=(Button)findViewById(R.id.button2);
		
		TextView1   =(TextView)findViewById(R.id.TextView01);
		TextView2   =(TextView)findViewById(R.id.TextView02);
		TextView3   =(TextView)findViewById(R.id.TextView03);
    	
    	
    	if(Ok12==1)
    	{
			TextView1.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);		
			TextView3.setVisibility(View.VISIBLE);	
			button2.setVisibility(View.VISIBLE);		
			Edit1.setVisibility(View.VISIBLE);
			Edit2.setVisibility(View.VISIBLE);					
			

    		// Edit1 holds the code GAMES.IMEIToCode1 makes from GAMES.imei. The key handler
    		// compares keys against Cod1ToCode2 of this same code.
    		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));    		
    		Edit2.setText(GAMES.DiDKey);   		
    		
			// Four calls together make the field read-only: disabled, no cursor, no key listener
			// and no focus from touch.
			Edit1.setEnabled(false);			
    		Edit1.setCursorVisible(false);
    		Edit1.setKeyListener(null);
    		Edit1.setFocusableInTouchMode(false);

    		// When the stored key already matches Cod1ToCode2 of the device code, the key field is
    		// locked the same way, so a valid key cannot be edited.
    		if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
    		{
				Edit2.setEnabled(false);			
	    		Edit2.setCursorVisible(false);
	    		Edit2.setKeyListener(null);
	    		Edit2.setFocusableInTouchMode(false);   			    			
    		}
    		// With LicStat 0 the copy button is hidden.
    		if(GAMES.LicStat==0) button2.setVisibility(View.INVISIBLE);
    		
    		// Six conditions over LicStat (0, 1, 2 or more) and LicOnLine pick one status line.
    		// The & on booleans is a logical and that evaluates both sides.
    		if((GAMES.LicStat==0)&(GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");   
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine)) TextView3.setText("License: Online");    		

    		if((GAMES.LicStat==0)&(!GAMES.LicOnLine)) TextView3.setText("License: Full");
    		if((GAMES.LicStat==1)&(!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");   
    		if((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) TextView3.setText("Demo-version");    		

		}
    	if(Ok12==2) 
    	{    	 
	    	// The typed key is stored unchecked here. Mode 11 in onDraw either accepts it or
	    	// clears it.
	    	GAMES.DiDKey = Edit2.getText().toString();  		

    		
    	      InputMethodManager imm = (InputMethodManager)      
    	                 getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);       
    	        // The keyboard is hidden with Edit1's window token, which belongs to the same
    	        // window as Edit2.
    	        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0); 

    	        
    			TextView1.setVisibility(View.INVISIBLE);			
    			TextView2.setVisibility(View.INVISIBLE);		
    			TextView3.setVisibility(View.INVISIBLE);	
    			button2.setVisibility(View.INVISIBLE);    			    			
    			Edit1.setVisibility(View.INVISIBLE);
    			Edit2.setVisibility(View.INVISIBLE);
        }              
    	
    	if(Ok12==1) Ok12=2; else Ok12=1;
 
		if(Ok12==1) 
		{
	    	// Mode 11 makes the next frame validate the key, save the preferences and return to
	    	// the menu.
	    	Mode=11;    		
        	setContentView(myview2);			
		}
		MyStop=0;
    }  
    
    /**
     * Copies the device code shown in Edit1 to the clipboard. The clipboard service object also
     * extends android.text.ClipboardManager, so this cast succeeds.
     */
    public void OnMyButtonClickK2(View view)
    {     
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(GAMES.IMEIToCode1(GAMES.imei) );
    } 

    // Kak: 1 - nick, 2 - city, 3 - password, 4 - e-mail, 5 - country.
    // Result: 1 - invalid, 2 - contains Cyrillic letters, 3 - Latin letters, digits and signs only
    public byte  CheckSA(String S,int Kak)
    {
    	// Result starts at 1 (invalid), and each early test below leaves it at 1.
    	byte Result=1;
    	int i1;
    	// An empty string is invalid for every Kak value.
    	if(S.equals("")) Result=1;

    	else if(((Kak==1)&(S.length()>GAMES.MaxNick)) ) Result=1;
    	else if(((Kak==2)&(S.length()>GAMES.MaxCity)) ) Result=1;
    	else if(((Kak==3)&(S.length()>GAMES.MaxPw)) ) Result=1;
    	else if(((Kak==3)&(S.length()<GAMES.MinPw)) ) Result=1;
    	else if(((Kak==4)&(S.length()>GAMES.MaxMail)) ) Result=1;
    	else if(((Kak==5)&(S.length()>GAMES.MaxCountry)) ) Result=1;
    	else

    	if(((Kak>=1)&(S.length()==1)) ) Result=1;
    	else
    	{
    		// The result starts as 3 and is lowered. Any Cyrillic character makes it 2, and any
    		// character outside all three sets makes it 1. The second loop runs after the first,
    		// so 1 wins over 2.
    		Result=3;
    		for(i1=1;i1<=S.length();i1++)
        	{
        		if(GoodSymbol2(S.substring(i1-1,i1))==2) Result=2;
        	}
    		for(i1=1;i1<=S.length();i1++)
        	{
        		if(GoodSymbol2(S.substring(i1-1,i1))==0) Result=1;
        	}
        	// A nick may not contain Cyrillic letters.
        	if((Kak==1)&(Result==2)) Result=1;
        	// The same goes for password and e-mail. Only city (2) and country (5) may finish at
        	// 2.
        	if((Kak<=4)&(Result==2)&(Kak>=3)) Result=1;
        	// An e-mail also needs an '@' that is not the first character and has at least one
        	// character after it. For example, "a@b" passes and "ab@" and "@ab" fail. indexOf
        	// finds the first '@' and returns -1 when there is none.
        	if((Kak==4)&(Result==3))
        	{
        		i1=S.indexOf("@");
        		if((i1>=1)&(i1<=S.length()-2)) ; else Result=1;
        	}
    	}
    	
    	// Callers treat 3 as fully valid. For city and country they also accept 2.
    	return(Result);
    }
    /**
     * Stores only the nick and password under "Account" (mode 0 is MODE_PRIVATE). commit writes
     * before returning. LoadAcc reads the same two keys.
     */
    void SaveAcc()
    {
        sPref = getSharedPreferences("Account",0);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();    	
    }
    
    /**
     * Writes empty strings instead of removing the keys. LoadAcc treats an empty nick as no stored
     * account.
     */
    void DeleteAcc()
    {
        sPref = getSharedPreferences("Account",0);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();    	
    }
        
    /**
     * Handler for the account form. The first step shows every widget and fills it from
     * GAMES.AcUser. The second step hides them. After the toggle, a return to Ok12 1 switches back
     * to the menu (Mode 1) on the graphics view.
     */
    public void OnMyButtonClickA1(View view)
    {         	
		Edit1    =(EditText)findViewById(R.id.EditTextA1);
		Edit2    =(EditText)findViewById(R.id.EditTextA2);
		Edit3    =(EditText)findViewById(R.id.EditTextA3);
		Edit4    =(EditText)findViewById(R.id.EditTextA4);
		Edit5    =(EditText)findViewById(R.id.EditTextA5);
		Edit6    =(EditText)findViewById(R.id.EditTextA6);
			
		button2=(Button)findViewById(R.id.buttonA2);
		buttonA1=(Button)findViewById(R.id.buttoncreate);
		buttonA2=(Button)findViewById(R.id.buttonexit);
		buttonA3=(Button)findViewById(R.id.buttonsave);
		buttonA4=(Button)findViewById(R.id.buttondelete);		
		
		TextView1   =(TextView)findViewById(R.id.TextViewA01);
		TextView2   =(TextView)findViewById(R.id.TextViewA02);
		TextView3   =(TextView)findViewById(R.id.TextViewA03);
		TextView4   =(TextView)findViewById(R.id.TextViewA04);
		TextView5   =(TextView)findViewById(R.id.TextViewA05);
		TextView6   =(TextView)findViewById(R.id.TextViewA06);
		TextViewA   =(TextView)findViewById(R.id.TextViewA1);
		TextViewB   =(TextView)findViewById(R.id.TextViewMes);
		
		Radio    =(RadioGroup)findViewById(R.id.radioGroupA1);
		Radio1    =(RadioButton)findViewById(R.id.radioA0);
		Radio2    =(RadioButton)findViewById(R.id.radioA1);		
		
	    CheckBox1    =(CheckBox)findViewById(R.id.checkBox1);	
    	
    	
    	if(Ok12==1)
    	{
			TextView1.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);				
			TextView3.setVisibility(View.VISIBLE);	
			TextView4.setVisibility(View.VISIBLE);		
			TextView5.setVisibility(View.VISIBLE);	
			TextView6.setVisibility(View.VISIBLE);	
			TextViewA.setVisibility(View.VISIBLE);			
			TextViewB.setVisibility(View.VISIBLE);			
			button2.setVisibility(View.VISIBLE);											
			buttonA1.setVisibility(View.VISIBLE);
			buttonA2.setVisibility(View.VISIBLE);
			buttonA3.setVisibility(View.VISIBLE);
			buttonA4.setVisibility(View.VISIBLE);
			
			Edit1.setVisibility(View.VISIBLE);
			Edit2.setVisibility(View.VISIBLE);					
			Edit3.setVisibility(View.VISIBLE);			
			Edit4.setVisibility(View.VISIBLE);
			Edit5.setVisibility(View.VISIBLE);
			Edit6.setVisibility(View.VISIBLE);
			CheckBox1.setVisibility(View.VISIBLE);
			Radio.setVisibility(View.VISIBLE);					    		    	


			// While logged out (AcOpen 1), the profile fields are reset to fixed defaults. Nick
			// and password are kept so the last credentials stay in the form.
			if(GAMES.AcOpen==1)
			{
				GAMES.AcUser.City="";
				GAMES.AcUser.Country2="1-000";
				GAMES.AcUser.Country1="";
				GAMES.AcUser.Sex="M";
				GAMES.AcUser.EMail="";
				GAMES.AcUser.DateR="00.00.0000";				
			}

    		
    		Edit1.setText(GAMES.AcUser.Nick);
    		Edit2.setText(GAMES.AcUser.Pw);

    		Edit3.setText(GAMES.AcUser.EMail);
    		Edit4.setText(GAMES.AcUser.City);			
    		Edit5.setText(GAMES.AcUser.Country1);			
    		Edit6.setText(GAMES.AcUser.DateR);
    		
    		// Radio1 stands for "M". Any other stored sex checks Radio2.
    		if(GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);    		
    		
    		// The checkbox needs an open account, and either LicStat 0 or 1 or an online licence.
    		CheckBox1.setEnabled((GAMES.AcOpen>=2)&((GAMES.LicStat<=1)|(GAMES.LicOnLine))); 
    		// The box shows AcOpen 3. CheckBoxClick moves AcOpen between 2 and 3 from it.
    		CheckBox1.setChecked(GAMES.AcOpen==3);
    		
    		
    		String M="";
    		// The member count comes from the server. A failed read, reported through
    		// GAMES.WTGood, shows "?".
    		M=GAMES.UsersReadKolAc();
    		if(!GAMES.WTGood) M="?";
    		TextViewA.setText("Members: "+M);			
    		// Create is enabled only when logged out. Save is enabled only with an open account
    		// not yet stored on disk. Delete is enabled only when stored.
    		if(GAMES.AcOpen==1) buttonA1.setEnabled(true); else buttonA1.setEnabled(false);
    		buttonA2.setEnabled(true);
    		buttonA3.setEnabled((!GAMES.AcIsOnDisk)&(GAMES.AcOpen>=2));
    		buttonA4.setEnabled(GAMES.AcIsOnDisk);
    		    		

    		// One button serves both actions. OnMyButtonClickExit reads AcOpen to decide whether
    		// it logs in or out.
    		if(GAMES.AcOpen==1) buttonA2.setText("Log In"); else buttonA2.setText("Log Out");
    		// With an account open, every profile field and both radio buttons are locked.
    		if(GAMES.AcOpen>=2)
    		{
				Edit1.setEnabled(false);			
	    		Edit1.setCursorVisible(false);
	    		Edit1.setKeyListener(null);
	    		Edit1.setFocusableInTouchMode(false);

				Edit2.setEnabled(false);			
	    		Edit2.setCursorVisible(false);
	    		Edit2.setKeyListener(null);
	    		Edit2.setFocusableInTouchMode(false);

				Edit3.setEnabled(false);			
	    		Edit3.setCursorVisible(false);
	    		Edit3.setKeyListener(null);
	    		Edit3.setFocusableInTouchMode(false);

				Edit4.setEnabled(false);			
	    		Edit4.setCursorVisible(false);
	    		Edit4.setKeyListener(null);
	    		Edit4.setFocusableInTouchMode(false);


				Edit5.setEnabled(false);			
	    		Edit5.setCursorVisible(false);
	    		Edit5.setKeyListener(null);
	    		Edit5.setFocusableInTouchMode(false);

	    		Edit6.setEnabled(false);			
	    		Edit6.setCursorVisible(false);
	    		Edit6.setKeyListener(null);
	    		Edit6.setFocusableInTouchMode(false);		
				Radio1.setEnabled(false);
				Radio2.setEnabled(false);
    		}
    		// The registration date field is locked in every state.
    		Edit6.setEnabled(false);			
    		Edit6.setCursorVisible(false);
    		Edit6.setKeyListener(null);
    		Edit6.setFocusableInTouchMode(false);
    	
		}
    	// The second step hides every widget before the view is swapped away.
    	if(Ok12==2) 
    	{ 
    	      InputMethodManager imm = (InputMethodManager)      
    	                 getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);       
    	        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0); 
    		
			TextView1.setVisibility(View.INVISIBLE);	
			TextView2.setVisibility(View.INVISIBLE);	
			TextView3.setVisibility(View.INVISIBLE);		
			TextView4.setVisibility(View.INVISIBLE);		
			TextView5.setVisibility(View.INVISIBLE);	
			TextView6.setVisibility(View.INVISIBLE);	
			TextViewA.setVisibility(View.INVISIBLE);			
			TextViewB.setVisibility(View.INVISIBLE);				
			button2.setVisibility(View.INVISIBLE);											
			buttonA1.setVisibility(View.INVISIBLE);
			buttonA2.setVisibility(View.INVISIBLE);
			buttonA3.setVisibility(View.INVISIBLE);
			buttonA4.setVisibility(View.INVISIBLE);		
			
			Edit1.setVisibility(View.INVISIBLE);
			Edit2.setVisibility(View.INVISIBLE);					
			Edit3.setVisibility(View.INVISIBLE);			
			Edit4.setVisibility(View.INVISIBLE);
			Edit5.setVisibility(View.INVISIBLE);
			Edit6.setVisibility(View.INVISIBLE);	
			CheckBox1.setVisibility(View.INVISIBLE);
			Radio.setVisibility(View.INVISIBLE);						    	
    	}

    	if(Ok12==1) Ok12=2; else Ok12=1;    	
 
		if(Ok12==1) 
		{
	    	// Leaving the form returns to the menu, not to a drawn account page.
	    	Mode=1;    		
        	setContentView(myview2);
		}
    }
        
    /**
     * Passed to UnityAds.initialize in onCreate. It is an instance field, so it exists before
     * onCreate runs.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    


	/**
	 * All four ad callbacks are empty, so ready, start, finish and error events change nothing in
	 * the game.
	 */
	private class UnityAdsListener implements IUnityAdsListener
	{
        @Override
        public void onUnityAdsReady(String placementId) 
        {
        }

        @Override
        public void onUnityAdsStart(String placementId) 
        {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
        {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
        {
        }
    }
 
 /**
  * Leaves the account form for the drawn account pages. It hides every widget, resets Ok12, sets
  * Mode and ModeAcc to 22 and brings the graphics view back. No account data is read or written.
  */
 public void OnMyButtonClickA2(View v){
	  Edit1=(EditText)findViewById(R.id.EditTextA1);
	   Edit2=(EditText)findViewById(R.id.EditTextA2);
	   Edit3=(EditText)findViewById(R.id.EditTextA3);
	   Edit4=(EditText)findViewById(R.id.EditTextA4);
	   Edit5=(EditText)findViewById(R.id.EditTextA5);
	   Edit6=(EditText)findViewById(R.id.EditTextA6);
		  button2 = (Button)findViewById(R.id.buttonA2);
		  buttonA1=(Button)findViewById(R.id.buttoncreate);
      buttonA2=(Button)findViewById(R.id.buttonexit);
		  buttonA3=(Button)findViewById(R.id.buttonsave);
		  buttonA4=(Button)findViewById(R.id.buttondelete);
		   TextView1=(TextView)findViewById(R.id.TextViewA01);
		   TextView2=(TextView)findViewById(R.id.TextViewA02);
		   TextView3=(TextView)findViewById(R.id.TextViewA03);
		   TextView4=(TextView)findViewById(R.id.TextViewA04);
		   TextView5=(TextView)findViewById(R.id.TextViewA05);
		   TextView6=(TextView)findViewById(R.id.TextViewA06);
       TextViewA=(TextView)findViewById(R.id.TextViewA1);
	     TextViewB=(TextView)findViewById(R.id.TextViewMes);	   
	     Radio=(RadioGroup)findViewById(R.id.radioGroupA1);
       Radio1=(RadioButton)findViewById(R.id.radioA0);	 
       Radio2=(RadioButton)findViewById(R.id.radioA1);
		   CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
		   InputMethodManager imm = (InputMethodManager)getApplicationContext()
				                               .getSystemService(Context.INPUT_METHOD_SERVICE);
       // The keyboard is hidden while Edit1 is still attached. After setContentView swaps in
       // myview2, its window token is no longer reachable through these views.
       imm.hideSoftInputFromWindow(Edit1.getWindowToken(),0);
		   TextView1.setVisibility(View.INVISIBLE);
		   TextView2.setVisibility(View.INVISIBLE);
		   TextView3.setVisibility(View.INVISIBLE);
		   TextView4.setVisibility(View.INVISIBLE);
		   TextView5.setVisibility(View.INVISIBLE);
		   TextView6.setVisibility(View.INVISIBLE);
	     TextViewA.setVisibility(View.INVISIBLE);
	     TextViewB.setVisibility(View.INVISIBLE);
	  	button2.setVisibility(View.INVISIBLE);
	  	buttonA1.setVisibility(View.INVISIBLE);
	  	buttonA2.setVisibility(View.INVISIBLE);
	  	buttonA3.setVisibility(View.INVISIBLE);
	  	buttonA4.setVisibility(View.INVISIBLE);
	  	Edit1.setVisibility(View.INVISIBLE);
	  	Edit2.setVisibility(View.INVISIBLE);
	  	Edit3.setVisibility(View.INVISIBLE);
	  	Edit4.setVisibility(View.INVISIBLE);
	  	Edit5.setVisibility(View.INVISIBLE);
	  	Edit6.setVisibility(View.INVISIBLE);
	  	CheckBox1.setVisibility(View.INVISIBLE);
	  	Radio.setVisibility(View.INVISIBLE);
		  // Ok12 goes back to 1 so the form starts in its show step the next time it opens.
		  Ok12=1;
		  // Mode and ModeAcc both move to 22 as the account screen gives way to the graphics view.
		  Mode=22;
      ModeAcc=22;
	setContentView(myview2);
}

/**
 * Validates the five form fields with CheckSA. On success it fills GAMES.AcUser and asks the
 * server to create the account, then sets AcOpen, the buttons and the message from
 * GAMES.ResultPOST. On failure it only shows a message.
 */
public void OnMyButtonClickCreate(View v){ 
	 byte B1,B2,B3,B4,B5; Boolean Bo;

	 Edit1=(EditText)findViewById(R.id.EditTextA1);
	 Edit2=(EditText)findViewById(R.id.EditTextA2);
	 Edit3=(EditText)findViewById(R.id.EditTextA3);
	 Edit4=(EditText)findViewById(R.id.EditTextA4); 
	 Radio1=(RadioButton)findViewById(R.id.radioA0);
	 Radio2=(RadioButton)findViewById(R.id.radioA1);
	 CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
	 TextViewA=(TextView)findViewById(R.id.TextViewA1);
   buttonA1=(Button)findViewById(R.id.buttoncreate);
   buttonA2=(Button)findViewById(R.id.buttonexit);
	 buttonA3=(Button)findViewById(R.id.buttonsave);
	 buttonA4=(Button)findViewById(R.id.buttondelete);
	 // Fields map as Edit1 nick, Edit2 password, Edit3 e-mail, Edit4 city, Edit5 country.
	 B1=CheckSA(Edit1.getText().toString(),1);	
	 B2=CheckSA(Edit4.getText().toString(),2);
	 B3=CheckSA(Edit2.getText().toString(),3);
	 B4=CheckSA(Edit3.getText().toString(),4);	
	 B5=CheckSA(Edit5.getText().toString(),5);

   // The nick, password and email results must equal 3, while the city and country results pass at
   // 2 or more. The non-short-circuit & evaluates every result, but all five are already computed.
   Bo=(B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);
      
   // The message line is cleared first, so only the outcome of this tap is shown.
   TextViewB.setText("");
   if(Bo){
   // The registration date is stored as day.month.year with a two-digit day and month and a
   // four-digit year.
   SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yyyy");	 
   // The date is set before the create request, so it travels with the new account.
   GAMES.AcUser.DateR=sdf.format(new Date());
	 // A new account starts with R01 to R03 set to "xxx" and R04 to R06 set to 0.
	 GAMES.AcUser.R01="xxx";	GAMES.AcUser.R02="xxx";	GAMES.AcUser.R03="xxx";	
	 GAMES.AcUser.R04=0; GAMES.AcUser.R05=0;	GAMES.AcUser.R06=0;
   GAMES.AcUser.Nick=Edit1.getText().toString();
   GAMES.AcUser.Pw=Edit2.getText().toString();
   GAMES.AcUser.EMail=Edit3.getText().toString();
   GAMES.AcUser.City=Edit4.getText().toString();
   GAMES.AcUser.Country1=Edit5.getText().toString();
   // Country2 is filled by GAMES.CountryToN from the typed country text.
   GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
   GAMES.AcUser.Sex="M";
   // The sex follows the radio button, so the "M" set just above is replaced either way.
   if(Radio1.isChecked()){GAMES.AcUser.Sex="M";} else {GAMES.AcUser.Sex="W";}

   // The outcome arrives in GAMES.ResultPOST, which every branch below reads.
   GAMES.UsersCreateAc(GAMES.AcUser);
    
   // Only results "0", "1" and "2" show a message. Any other value leaves TextViewB empty after
   // the clear above.
   if(GAMES.ResultPOST.equals("0"))TextViewB.setText(getString(
    getResources().getIdentifier("L_AcCreateY_"+W_L,"string",getPackageName())));
   if(GAMES.ResultPOST.equals("1"))TextViewB.setText(getString(
    getResources().getIdentifier("L_AcEstNick_"+W_L,"string",getPackageName())));
   if(GAMES.ResultPOST.equals("2"))TextViewB.setText(getString(
    getResources().getIdentifier("L_AcCreateN_"+W_L,"string",getPackageName())));

   // On success AcOpen becomes 3 with the box checked and 2 without it. Results "1" and "2" set it
   // to 1. Any other result leaves AcOpen unchanged.
   if((GAMES.ResultPOST.equals("0"))&(CheckBox1.isChecked()))GAMES.AcOpen=3;
   if((CheckBox1.isChecked()==false)&(GAMES.ResultPOST.equals("0")))GAMES.AcOpen=2;
   if((GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")))GAMES.AcOpen=1;
   // The 10-character "00.00.0000" has the same width as a dd.MM.yyyy date and replaces the
   // registration date when creation fails.
   if((GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")))GAMES.AcUser.DateR="00.00.0000";
   if((GAMES.ResultPOST.equals("0"))){buttonA2.setText("Log Out");}

   // On success the form is locked as for a logged-in account, and the buttons switch to the
   // logged-in set.
   if((GAMES.ResultPOST.equals("0"))){
    Edit1.setEnabled(false); 
    Edit1.setCursorVisible(false);
    Edit1.setKeyListener(null);
    Edit1.setFocusableInTouchMode(false);
    Edit2.setEnabled(false);
    Edit2.setCursorVisible(false);
    Edit2.setKeyListener(null);
    Edit2.setFocusableInTouchMode(false);
    Edit3.setEnabled(false);
    Edit3.setCursorVisible(false);
    Edit3.setKeyListener(null);
    Edit3.setFocusableInTouchMode(false);   
    Edit4.setEnabled(false); 
    Edit4.setCursorVisible(false);
    Edit4.setKeyListener(null);
    Edit4.setFocusableInTouchMode(false);   
    Edit5.setEnabled(false);
    Edit5.setCursorVisible(false);
    Edit5.setKeyListener(null);
    Edit5.setFocusableInTouchMode(false);
    Radio1.setEnabled(false);
    Radio2.setEnabled(false);
	   // The checkbox is usable only outside Demo mode.
	   CheckBox1.setEnabled(!GAMES.Demo);
	   buttonA1.setEnabled(false);
	   buttonA2.setEnabled(true);
	   buttonA3.setEnabled(true);
	   buttonA4.setEnabled(false);   
   }
   
   // The member count shows "?" when WTGood is false after the read.
   if((GAMES.ResultPOST.equals("0"))){String M=GAMES.UsersReadKolAc();
    if(!GAMES.WTGood)M="?";
	   TextViewA.setText("Members: "+M);   }
	    
   }
   
   if(!Bo){
	   // Each failed field overwrites the message. Country and city fail only at 1, because 2
	   // (Cyrillic) is accepted for them. E-mail and password fail at 2 or below.
	   if(B5==1)TextViewB.setText(getString(getResources().
				getIdentifier("L_AcWr1_"+W_L,"string",getPackageName())));
     if(B2==1)TextViewB.setText(getString(getResources().
				getIdentifier("L_AcWr2_"+W_L,"string",getPackageName())));
     if(B4<=2)TextViewB.setText(getString(getResources().
				getIdentifier("L_AcWr3_"+W_L,"string",getPackageName())));
     if(B3<=2)TextViewB.setText(getString(getResources().
				getIdentifier("L_AcWr4_"+W_L,"string",getPackageName())));
     // The later checks overwrite the message, so when several fields fail, the nick error wins,
     // then password, email, city and country last.
     if(B1<=2)TextViewB.setText(getString(getResources().
				getIdentifier("L_AcWr5_"+W_L,"string",getPackageName())));
      }
     
}
	
/**
 * This button logs in when AcOpen is 1 and logs out otherwise. Nick and password must both pass
 * CheckSA with 3, or only an error message is shown.
 */
public void OnMyButtonClickExit(View v){
  // Every AcUser field is copied here so that a failed UsersReadAc can restore the previous
  // account in the else branch below.
  byte B1,B3; GAMES.TDiDUser AcUserTemp=new GAMES.TDiDUser();
	 Edit1=(EditText)findViewById(R.id.EditTextA1);
	 Edit2=(EditText)findViewById(R.id.EditTextA2);
   Edit3=(EditText)findViewById(R.id.EditTextA3); 
	 Edit4=(EditText)findViewById(R.id.EditTextA4);  
	 Edit5=(EditText)findViewById(R.id.EditTextA5);  
	 Edit6=(EditText)findViewById(R.id.EditTextA6); 
	 Radio1=(RadioButton)findViewById(R.id.radioA0);
	 Radio2=(RadioButton)findViewById(R.id.radioA1);
	 CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
   TextViewA=(TextView)findViewById(R.id.TextViewA1);
   TextViewB=(TextView)findViewById(R.id.TextViewMes);
	 buttonA1=(Button)findViewById(R.id.buttoncreate);
	 buttonA2=(Button)findViewById(R.id.buttonexit);
	 buttonA3=(Button)findViewById(R.id.buttonsave);
	 buttonA4=(Button)findViewById(R.id.buttondelete);
   
	 // Only the two credential fields are validated. The other fields are not read by this
	 // handler.
	 B1=CheckSA(Edit1.getText().toString(),1);
   B3=CheckSA(Edit2.getText().toString(),3);

   // The message is cleared first, so only this tap's outcome is shown.
   TextViewB.setText("");
   if((B1==3)&(B3==3)) {
	   // AcOpen 1 means no account is open, so this button logs in. Any other value takes the else
	   // branch and logs out.
	   if(GAMES.AcOpen==1){
		   	AcUserTemp.City=GAMES.AcUser.City;
			AcUserTemp.Country1=GAMES.AcUser.Country1;
			AcUserTemp.Country2=GAMES.AcUser.Country2;
			AcUserTemp.DateR=GAMES.AcUser.DateR;
			AcUserTemp.EMail=GAMES.AcUser.EMail;
			AcUserTemp.Nick=GAMES.AcUser.Nick;
			AcUserTemp.Pw=GAMES.AcUser.Pw;
			AcUserTemp.Sex=GAMES.AcUser.Sex;
			AcUserTemp.R01=GAMES.AcUser.R01;
			AcUserTemp.R02=GAMES.AcUser.R02;
			AcUserTemp.R03=GAMES.AcUser.R03;
			AcUserTemp.R04=GAMES.AcUser.R04;
			AcUserTemp.R05=GAMES.AcUser.R05;
			AcUserTemp.R06=GAMES.AcUser.R06;
			
	    // The typed credentials go into AcUser and are passed to the read. The profile fields
	    // shown after success are taken from AcUser as it stands after the read.
	    GAMES.AcUser.Nick=Edit1.getText().toString();
	    GAMES.AcUser.Pw=Edit2.getText().toString(); 
	     GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);  
	    if((GAMES.ResultPOST.equals("0")))  {
		       // Login sets AcOpen to 2, meaning an open account with the checkbox off.
		       GAMES.AcOpen=2;	  
			     Edit3.setText(GAMES.AcUser.EMail);
			     Edit4.setText(GAMES.AcUser.City);
			     Edit5.setText(GAMES.AcUser.Country1);   
		      Edit6.setText(GAMES.AcUser.DateR);
			   if(GAMES.AcUser.Sex.equals("M")){Radio1.setChecked(true);} else {Radio2.setChecked(true);}
			   Edit1.setEnabled(false);
         Edit1.setCursorVisible(false);
         Edit1.setKeyListener(null);
         Edit1.setFocusableInTouchMode(false);
         Edit2.setEnabled(false);
         Edit2.setCursorVisible(false);
         Edit2.setKeyListener(null);
         Edit2.setFocusableInTouchMode(false);
         Edit3.setEnabled(false);
         Edit3.setCursorVisible(false);
         Edit3.setKeyListener(null);
         Edit3.setFocusableInTouchMode(false);  
         Edit4.setEnabled(false); 
         Edit4.setCursorVisible(false);
         Edit4.setKeyListener(null);
         Edit4.setFocusableInTouchMode(false);   
         Edit5.setEnabled(false); 
         Edit5.setCursorVisible(false);
         Edit5.setKeyListener(null);
         Edit5.setFocusableInTouchMode(false); 
         Radio1.setEnabled(false);
         Radio2.setEnabled(false);
		       // After login the online licence flag is read again for this game's number, and
		       // Demo is recomputed from it.
		       GAMES.LicOnLine=GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G<=80);
	         // The ! binds only to LicOnLine, so Demo is true when there is no online licence and
	         // LicStat is 2 or more. For example, LicOnLine false with LicStat 2 gives true.
	         GAMES.Demo=!(GAMES.LicOnLine)&(GAMES.LicStat>=2);     
		       CheckBox1.setEnabled(!GAMES.Demo);   		   
	       buttonA1.setEnabled(false);
		        buttonA2.setEnabled(true);
	        buttonA3.setEnabled(true);
		        buttonA4.setEnabled(false);  
		       // The button now logs out on its next tap.
		       buttonA2.setText("Log Out");
	    }
	   else{
		   	// The int from getIdentifier goes to the setText(int) overload, which resolves it as a
		   	// string resource id.
		   	TextViewB.setText(getResources().
				    		   getIdentifier("L_AcEnterErr_"+W_L,"string",getPackageName()));
		   	  GAMES.AcUser.City=AcUserTemp.City;
			  GAMES.AcUser.Country1=AcUserTemp.Country1;
			  GAMES.AcUser.Country2=AcUserTemp.Country2;
			  GAMES.AcUser.DateR=AcUserTemp.DateR;
			  GAMES.AcUser.EMail=AcUserTemp.EMail;
			  GAMES.AcUser.Nick=AcUserTemp.Nick;
			  GAMES.AcUser.Pw=AcUserTemp.Pw;
			  GAMES.AcUser.Sex=AcUserTemp.Sex;
			  GAMES.AcUser.R01=AcUserTemp.R01;
			  GAMES.AcUser.R02=AcUserTemp.R02;
			  GAMES.AcUser.R03=AcUserTemp.R03;
			  GAMES.AcUser.R04=AcUserTemp.R04;
			  GAMES.AcUser.R05=AcUserTemp.R05;
			  GAMES.AcUser.R06=AcUserTemp.R06;			
	     } 
	  }
	   else{
		     // Logout. The fields are unlocked and AcOpen goes back to 1.
		     GAMES.AcOpen=1;
		     Edit1.setEnabled(true);         
		     Edit1.setCursorVisible(true);
		     // setKeyListener(null) earlier removed text input from these fields, so a throwaway
		     // EditText lends its default key listener to make them typeable again.
		     Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
         Edit1.setFocusableInTouchMode(true);
		     Edit2.setEnabled(true);
         Edit2.setCursorVisible(true);
		     Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
         Edit2.setFocusableInTouchMode(true);
		     Edit3.setEnabled(true);
         Edit3.setCursorVisible(true);
		     Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
         Edit3.setFocusableInTouchMode(true);
		     Edit4.setEnabled(true);         
		     Edit4.setCursorVisible(true);
		     Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
         Edit4.setFocusableInTouchMode(true);
		     Edit5.setEnabled(true);         
		     Edit5.setCursorVisible(true);
		     Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
         Edit5.setFocusableInTouchMode(true); 
         Radio1.setEnabled(true);
         Radio2.setEnabled(true);
		     // The checkbox is unchecked and disabled, because it only applies while an account is
		     // open.
		     CheckBox1.setEnabled(false); 
         CheckBox1.setChecked(false);
         buttonA1.setEnabled(true);
	       buttonA2.setEnabled(true);
		     // Save stays enabled after logout, while Delete is turned off.
		     buttonA3.setEnabled(true);
		     buttonA4.setEnabled(false);  
		     buttonA2.setText("Log In");
         GAMES.LicOnLine=false;
	       // LicOnLine was just cleared, so after logout Demo depends only on LicStat being at
	       // least 2.
	       GAMES.Demo=!(GAMES.LicOnLine)&(GAMES.LicStat>=2);
		     // Logging out zeroes R04 and ends any AcGameOn state with a notice.
		     GAMES.AcUser.R04=0;
		     if(GAMES.AcGameOn){
		      TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L,"string",getPackageName()));
    		  GAMES.AcGameOn=false;
      		}
	  } 
   }
   
   else{
	   TextViewB.setText(getResources().
			   getIdentifier("L_AcWr6_"+W_L,"string",getPackageName()));
     }
    }

/**
 * Stores the nick and password through SaveAcc and swaps the enabled state of the two buttons.
 */
public void OnMyButtonClickSave(View v){
  buttonA3=(Button)findViewById(R.id.buttonsave);
	buttonA4=(Button)findViewById(R.id.buttondelete);

  // Save and Delete are mutually exclusive. After saving, only Delete is enabled, and AcIsOnDisk
  // records the state.
  SaveAcc();

  GAMES.AcIsOnDisk=true;
	buttonA3.setEnabled(false);
	buttonA4.setEnabled(true);
}


/**
 * Blanks the stored credentials through DeleteAcc and swaps the enabled state of the two buttons.
 */
public void OnMyButtonClickDelete(View v){
   buttonA3=(Button)findViewById(R.id.buttonsave);
  	buttonA4=(Button)findViewById(R.id.buttondelete);
     
    // After deleting, only Save is enabled again, and AcIsOnDisk is cleared.
    DeleteAcc();

    GAMES.AcIsOnDisk=false;
  	buttonA3.setEnabled(true);
  	buttonA4.setEnabled(false);
   }
	
/**
 * Keeps AcOpen matching the checkbox while an account is open. The checkbox is re-read by id
 * because the handler is called from the account layout.
 */
public void CheckBoxClick(View v){
	CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
   	 
   // AcOpen follows the checkbox between 2 (unchecked) and 3 (checked). Value 1 is never changed
   // here, so toggling while logged out has no effect.
   if((GAMES.AcOpen==2)&CheckBox1.isChecked())GAMES.AcOpen=3;
   if((!(CheckBox1.isChecked()))&(GAMES.AcOpen==3))GAMES.AcOpen=2;
   // Unchecking the box while AcGameOn is true ends that state and shows a notice.
   if((GAMES.AcGameOn)&(GAMES.AcOpen==2)){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L,
    "string",getPackageName()));GAMES.AcGameOn=false;}
}

	/**
	 * The drawn screens of the game. It holds every screen rectangle in 480 by 760 design units
	 * until RecountXY converts them to pixels. It also holds the bitmaps built from them, the
	 * board A with its line record WasLines, and the fields of the move animation. onDraw and
	 * onTouchEvent drive it through the activity's Mode.
	 */
	public class GraphicsView extends View
	{
	 
    /**
     * Nachalo1 is set by the Play tap and cleared by DrawPage(3) after it resets the game. Move is
     * true while a piece is flying. PredNich is true while a draw is offered.
     */
    boolean Nachalo1,Move,PredNich;

		/**
		 * 07 is an octal literal equal to 7. A value written as 08 or 09 would not compile.
		 */
		byte N_G=74, V_G=07; 
		/**
		 * Shown on the about page, with " Demo" appended while GAMES.Demo is set.
		 */
		String Version_G="V 1.6S";
		/**
		 * N_G, V_G, L_G and VGT are copied into GAMES on the first setup frame. N_G also picks
		 * this game's character in the licence string.
		 */
		int L_G=100;
		/**
		 * The version text is repeated as separate literals in Version_G, VGT and the key strings
		 * below. None of them is derived from another.
		 */
		String VGT="1.6S";
  	
		/**
		 * Each array holds two entries: English at index 0 and Russian at index 1.
		 */
		String[]L_Me={"J. Smith","И.И. Иванов"};
	  String[]L_Date={"20 December, 2022","20 Декабря, 2022"};
	  String[]L_Game={"Mill","Мельница"};
	  /**
	   * N_Link picks the first or second pair. The *1 strings are opened on a tap and the *2
	   * strings are what the about page displays.
	   */
	  String L_Link11="http://www.author-site.example/progr/any.html";
	  String L_Link12="www.author-site.example/progr/any.html";
	  String L_Link21="http://www.company.example/progr/any.php";
    String L_Link22="www.company.example/progr/any.php";
    /**
     * Set to 1 or 2 at random each time the about page opens.
     */
    byte N_Link=1;
    
	/**
	 * Flight state. x_Fly1 and y_Fly1 are the current pixel position, From is the start and To is
	 * the target. FroI and FroJ hold the board cell a move starts from.
	 */
	int x_Fly1,y_Fly1,x_FlyFrom1,y_FlyFrom1,x_FlyTo1,y_FlyTo1;
	byte FroI,FroJ;

    /**
     * These keys are handed to GAMES during setup, and LinkHelp is opened by the help icon.
     */
    String KeyNews="NewsMill1.3";
    String LicKeyYYY="LicMill1.6SYes"; 
    String LicKeyNNN="LicMill1.6SDemo";
    String ShowAdvKeyL="ShowAdvMill1.6S";
		String LinkHelp="http://www.company.example/progr/any.php#Label_Mill";
   /**
    * Built by LoadBitmaps, LoadMenu and LoadGame. FreeMenu and FreeGame recycle the menu and game
    * sets when play starts and ends.
    */
   Bitmap BMBGAll, BMPole, BMStat, BMChipR1, BMChipR2;
   Bitmap BMChipB1, BMKeyL, BMRamka1, BMRamka2, BMFirma;
   Bitmap BMIcon, BMWTEarth, BMClock, BMSoundY, BMSoundN, BMHelp, BMDraw;
   Bitmap BMButtonRL,BMButtonRR,BMButtonRT;
   Bitmap BMMill01,BMMill02,BMMill03,BMMill04,BMMill05,BMMill06,BMMill07,
          BMMill08,BMMill09,BMMill10;

   /**
    * This initializer runs each time a GraphicsView is constructed and uses the enclosing activity
    * as its Context.
    */
   TelephonyManager telephonyManager = (TelephonyManager)MainActivity.this.getSystemService
                                                  (Context.TELEPHONY_SERVICE);

   /**
    * Chip1 and Chip2 count the pieces the computer (1) and the player (2) still have to place,
    * starting at 9. ChipA and ChipB start at 9 and drop by one for each capture made by the
    * computer and by the player.
    */
   byte ChipA,ChipB,Chip1,Chip2;
	 
	  /**
	   * WW and HH are the pixel size of one chip, copied from the first scaled reserve slot. Gang
	   * counts moves from 1. Res is the status passed to System.exit.
	   */
	  int WW, HH;
	  int Gang,Res;
	  /**
	   * Savei1 is the piece value written when a flight lands (1 computer, 2 player). Etap 1 is a
	   * normal move and Etap 2 a capture after a mill. Hod is the side to move: 1 computer, 2
	   * player, 0 game over.
	   */
	  byte Savei1,Etap,Hod;
	  /**
	   * Slow is chosen on the setup screen. True shows one static mill frame, and false cycles ten
	   * frames with self-invalidating redraws.
	   */
	  boolean Slow=true;
    
   /**
    * SelI and SelJ are the target cell of the current move, OutI and OutJ the cell being captured,
    * and ItMax the depth limit for HodCo.
    */
   byte SelI,SelJ,OutI,OutJ,ItMax;
   /**
    * FromI and FromJ are the player's selected piece in the moving phase. A value of 0 means none
    * is selected, and DrawChips highlights the selected piece.
    */
   byte FromI,FromJ;
        /**
         * BMBG is the background scaled to the screen. BMCaption and BMFlag are the
         * language-dependent images rebuilt by LoadCaption.
         */
        Bitmap BMBG,BMCaption,BMFlag;
        /**
         * The measured view size, set at the start of LoadBitmaps. Every full-screen bitmap takes
         * its size from these.
         */
        int Wi,Hi;
        String LinkYandex=GAMES.LinkYandex;
        /**
         * The Caption, Flag and Acc quadruples are used as left, top, right, bottom of a Rect.
         */
        int aCaption=10,bCaption=10,cCaption=470,dCaption=80;
        /**
         * The remaining quadruples are screen rectangles in design units. RecountXY overwrites
         * each one in place with pixel values.
         */
        int aMill=110,bMill=90,cMill=370,dMill=350;
        int aBtnPlay=10,bBtnPlay=360,cBtnPlay=470,dBtnPlay=410;
        int aBtnAbout=10,bBtnAbout=430,cBtnAbout=470,dBtnAbout=480;
        int aBtnTop=10,bBtnTop=500,cBtnTop=470,dBtnTop=550;
        int aBtnExit=10,bBtnExit=570,cBtnExit=470,dBtnExit=620;
        int aFlag=100,bFlag=650,cFlag=180,dFlag=730;
        int aSound=300,bSound=650,cSound=380,dSound=730;
        /**
         * Icons are 50 by 50 squares from their top-left corner, for example Earth spans 400..450
         * by 80..130.
         */
        int aEarth=400,bEarth=80,cEarth=aEarth+50,dEarth=bEarth+50;
        int aHelp=30,bHelp=80,cHelp=aHelp+50,dHelp=bHelp+50;
        int aStat=400,bStat=150,cStat=aStat+50,dStat=bStat+50;
        int aKeyL=30,bKeyL=150,cKeyL=aKeyL+50,dKeyL=bKeyL+50;
        int aAcc=30,bAcc=220,cAcc=aAcc+50,dAcc=bAcc+50;
        /**
         * The Like rectangle starts as zeros and is placed inside RamkaX by RecountXY.
         */
        int aBtnLike=0,bBtnLike=0,cBtnLike=0,dBtnLike=0;
        int aRamka1=10,bRamka1=80,cRamka1=470,dRamka1=402;
        int aMenuDown=100,bMenuDown=705,cMenuDown=380,dMenuDown=740;
        /**
         * Tops arrays use slots 1 to 3, and slot 0 is ignored by RecountXY.
         */
        int []aTops={0,130,130,130};
        int []bTops={0,180,330,480};
        int []cTops={0,350,350,350};
        int []dTops={0,320,470,620};
        int aPole=10,bPole=60,cPole=470,dPole=470+50;
        /**
         * The reserve strips. Chips1 is the top row, where the computer's pieces wait and the
         * computer's captures land. Chips2 is the bottom row for the player. Slot 0 is unused and
         * slots 1 to 9 are about 52 units apart.
         */
        int []aChips1={0,10,63,115,168,220,273,325,378,430};
        int []bChips1={0,10,10,10,10,10,10,10,10,10};
        int []cChips1={0,50,103,155,208,260,313,365,418,470};
        int []dChips1={0,50,50,50,50,50,50,50,50,50};
        int []aChips2={0,10,63,115,168,220,273,325,378,430};
        int []bChips2={0,530,530,530,530,530,530,530,530,530};
        int []cChips2={0,50,103,155,208,260,313,365,418,470};
        int []dChips2={0,570,570,570,570,570,570,570,570,570};
        /**
         * Pixel rectangles of the board cells, indexed [column][row] from 1 to 7 and filled by
         * RecountXY from Pole.
         */
        int [][] aChips=new int[8][8];
        int [][] bChips=new int[8][8];
        int [][] cChips=new int[8][8];
        int [][] dChips=new int[8][8];
        /**
         * Frame2 is the score panel under the board, and BtnGame is the resign, draw or result
         * button below it.
         */
        int aFrame2=10,bFrame2=580,cFrame2=470,dFrame2=710;
        int aBtnGame=10,bBtnGame=720,cBtnGame=470,dBtnGame=750;
        /**
         * RamkaX is the frame used by the top-five, world, stats and about screens.
         */
        int aRamkaX=10,bRamkaX=30,cRamkaX=470,dRamkaX=687;
        /**
         * The about page layout. bAbVer, bAbDate, bAbMe and bAbLink1 are single baseline values,
         * not rectangles.
         */
        int aAbCap=10,bAbCap=90,cAbCap=470,dAbCap=90+69;
        int bAbVer=250-40;
        int bAbDate=340-40;
        int bAbMe=430-40;
        int bAbLink1=490-40;
        int aAbLink3=90,bAbLink3=450,cAbLink3=390,dAbLink3=471;
        int aAbFirma=150,bAbFirma=560,cAbFirma=210,dAbFirma=620;
        int aAbIcon=270,bAbIcon=560,cAbIcon=330,dAbIcon=620;
        int aBtnTh=100,bBtnTh=480,cBtnTh=380,dBtnTh=520;
        /**
         * Account page button areas start as zeros, and RecountXY computes them from the screen
         * edges.
         */
        int aBtnAc=0,bBtnAc=0,cBtnAc=0,dBtnAc=0;
        /**
         * The previous-page arrow is 65 by 35 units, and the next-page arrow is mirrored from it.
         */
        int aBtnPr=20,bBtnPr=90,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
        int aBtnNe=0,bBtnNe=0,cBtnNe=0,dBtnNe=0;
        int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0,dAcDiDs1=0;
        int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0,dAcDiDs2=0;
        int aReadWTAn=0,bReadWTAn=0,cReadWTAn=0,dReadWTAn=0;
        int aReadWTAc=0,bReadWTAc=0,cReadWTAc=0,dReadWTAc=0;
        /**
         * The last ACTION_DOWN position. Every hit test compares it with strict inequalities, so a
         * touch exactly on an edge misses.
         */
        float touchX=0,touchY=0;
        /**
         * True only for the first onDraw, which paints the wait screen and hands over to the setup
         * mode -1.
         */
        boolean PleaseWait=true;
        /**
         * Scale factors set by LoadBitmaps. KKG is horizontal, KKV vertical, and KK the smaller of
         * the two.
         */
        float KK=1,KKG=1,KKV=1; //коэфициенты
        /**
         * Top-five table: rows 1 to 5, with column 1 the name and column 2 the score as text. Row
         * 0 and column 0 are unused.
         */
        String [][] Cham=new String [6][3];
        /**
         * The same five scores as ints, kept in step with Cham[row][2].
         */
        int [] Scores=new int [6]; //new scores
        String[][] Players=new String[4][4]; //Старые рекорды
        int [] Sco=new int [4]; //Старые
        int [] Kon=new int [4];
        /**
         * xBtnEr and yBtnEr are set by DrawError and hit-tested by the touch handler in Mode 0.
         */
        int NPlayer=0,xBtnEr=0,yBtnEr=0;
        /**
         * First stays true until the first frame after setup loads the bitmaps. FirstInMenu is
         * cleared by the first page drawn after that.
         */
        boolean First=true,FirstInMenu=true;
        boolean FlagBeginGame=false;
        int NewMesto=0;
        int MainColor=Color.argb(255,128,64,32);
        /**
         * Board cells: 9 is off the board, 0 an empty point, 1 a computer piece and 2 a player
         * piece. Index 0 is never read.
         */
        byte [][] A=new byte [8][8]; //Доска В-Н,Л-П
        /**
         * WasLines[p][k] holds k once side p (1 computer, 2 player) has formed line k this game,
         * and 0 before that. Row 0 and slot 0 are unused.
         */
        byte [][] WasLines=new byte [3][17]; //1,2-компы 0-свободно 1-ноль 2-один 3-два
        /**
         * Oz is the computer's last search score. DrawInfo shows its negation, so the forecast is
         * given from the player's side.
         */
        double Oz=0;
        /**
         * Win 0 is play in progress, 1 the player lost, 2 the player won and 3 a draw. FHod
         * alternates which side moves first from game to game.
         */
        byte Win=0,FHod=1; //0 - первый, 1 - второй
        /**
         * ScoreA is the piece balance, ScoreX the points shown and recorded, and NMill the current
         * mill animation frame from 1 to 10.
         */
        int ScoreX=0,ScoreA=0,NMill=1;
        /**
         * WasMusik stops the end sound from repeating. FlagAfterGame makes the top five's menu
         * button go on to sending the score online.
         */
        boolean WasMusik=false,FlagAfterGame=false;
        /**
         * Counts consecutive taps on the caption, and any tap outside it resets the count.
         */
        int DeleteKey=0;
        /**
         * O_SoundW, O_Jump, OWasRun and OWasLike are saved by SaveChampions. O_Jump is also reset
         * to false at the start of every game.
         */
        boolean O_SoundW=true;
        byte O_Speed=5;
        boolean O_Jump=true,OWasRun=false;
        boolean OWasLike=false;
        /**
         * The magnitude of a crushing result. It is used for a decided game with four or more
         * pieces left, for a resignation and for the rating calls.
         */
        int CrushAc=2070;

        public GraphicsView(Context context) { //Constructor
            super(context);
        }

        public void Zv_Sound(int SoundIn) {
            // Plays only when sound is on: full volume on both channels, priority 1, no loop,
            // normal rate. Sounds must already hold the loaded SoundIn id.
            if (O_SoundW)
                Sounds.play(SoundIn, 1, 1, 1, 0, 1);
        }

        /**
         * Draws onto BMIn itself and returns that same bitmap, so BMIn must be mutable. The star
         * fills the Acc square (30,220)-(80,270). LAcOpen 1, 2 or 3 picks which lamp goes over it.
         */
        public Bitmap ShowAcc(Bitmap BMIn,byte LAcOpen) {
            Canvas c=new Canvas(BMIn);
            Paint paint=new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // The star and lamp images are decoded again on every call. Nothing caches them.
            Bitmap BM=BitmapFactory.decodeResource(getResources(),R.drawable.starac128); //Звезда-ачив
            c.drawBitmap(BM,null,new Rect(aAcc,bAcc,cAcc,dAcc),paint);
            if (LAcOpen==1) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampr); //Лампа № 1
            if (LAcOpen==2) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampy);
            if (LAcOpen==3) BM=BitmapFactory.decodeResource(getResources(),R.drawable.lampg);
            // The lamp takes the top-right quarter of the Acc square, here x 55..80 and y
            // 220..245. For any LAcOpen other than 1 to 3, BM is still the star, so the star is
            // drawn again into that quarter.
            c.drawBitmap(BM,null,new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2),paint);
            return (BMIn);
        }

        /**
         * Builds BMCaption and BMFlag for the current language. It must run after RecountXY,
         * because both sizes come from the scaled rectangles. The flag tap calls it again to
         * switch language.
         */
        public void LoadCaption () { //Загрузим в битмап широкий заголовок
            Bitmap BM1 = null;
            Paint paint = new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true); //инициация кисти
            // The caption canvas is the size of the Caption rect, 460 by 70, not the full screen
            // width.
            BMCaption = Bitmap.createBitmap(cCaption-aCaption, dCaption-bCaption, Bitmap.Config.ARGB_8888);
            // W_L selects the language. Only 0 (English) and 1 (Russian) load a caption and flag
            // image.
            if (W_L==0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);
            if (W_L==1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);
            // The caption canvas belongs to the new BMCaption. The old bitmap is simply replaced.
            Canvas c = new Canvas(BMCaption);
            // The caption image is scaled to fill the whole 460 by 70 canvas.
            c.drawBitmap(BM1, null, new Rect(0, 0, cCaption-aCaption, dCaption-bCaption), paint); //широкий заголовок в обрезанное полотно!
            // The flag bitmap is 80 by 80, taken from the Flag rect (100,650)-(180,730).
            BMFlag = Bitmap.createBitmap(cFlag-aFlag, dFlag-bFlag, Bitmap.Config.ARGB_8888);
            if (W_L==0) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_eng);
            if (W_L==1) BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.flag_rus);
            // The flag gets its own canvas, and BM1 is reused for the flag image after the
            // caption.
            Canvas c1 = new Canvas(BMFlag);
            c1.drawBitmap(BM1, null, new Rect(0, 0, cFlag-aFlag, dFlag-bFlag), paint); //флаг в обрезанное полотно!
        }

        public void LoadBG () {
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // Wi and Hi start at 0 and must be set to the view size before this call, because
            // createBitmap rejects a zero width or height.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            // The canvas draws into the new mutable BMBG. The decoded BM is only a source.
            Canvas c = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true); paint.setDither(true); paint.setFilterBitmap(true);
            // A null source rect stretches the whole background over Wi by Hi, ignoring its aspect
            // ratio.
            c.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
        }

		// Overlays every line k (1..16) on the board: lineb when only row 1 marks it,
		// liner when only row 2 marks it, linek when both rows mark it
	     public void CreateBGAll()
		{
			// One decoded bitmap variable is reused for every overlay, and each overlay is decoded
			// again on every call.
			Bitmap BM0;
			Paint wPaint=new  Paint();
			wPaint.setAntiAlias(true);
			wPaint.setDither(true);
			wPaint.setFilterBitmap(true);
			
			// BMBGAll must already exist as a mutable bitmap, because Canvas throws on an
			// immutable one. Each call paints over what the bitmap already holds.
			Canvas canvas = new Canvas(BMBGAll); //Создаем Canvas
			
			// Order matters: background first, then the board, then the line overlays on top of
			// both. Old overlays vanish only where BMBG covers the whole of BMBGAll.
			canvas.drawBitmap(BMBG, 0, 0, null);
			// The board is drawn at its pixel size at the scaled Pole corner. LoadGame builds
			// BMPole at exactly the Pole size, so it fills that rectangle.
			canvas.drawBitmap(BMPole, aPole, bPole, null);
			//---------01----------//
			if ((WasLines[1][1]==1)&(WasLines[2][1]==0))
			{
				// The three tests for each line exclude each other, so at most one overlay is
				// drawn per line. If either row holds a value other than 0 or k, that line is
				// skipped. The & operator evaluates both reads, which changes nothing here because
				// reading has no side effects.
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb01);
				// Each overlay is stretched into the board rect, while BMPole above was drawn at
				// its own pixel size. The two line up only when cPole-aPole and dPole-bPole equal
				// BMPole's width and height.
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][1]==0)&(WasLines[2][1]==1))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner01);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][1]==1)&(WasLines[2][1]==1))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek01);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------02----------//
			if ((WasLines[1][2]==2)&(WasLines[2][2]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][2]==0)&(WasLines[2][2]==2))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][2]==2)&(WasLines[2][2]==2))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek02);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------03----------//
			if ((WasLines[1][3]==3)&(WasLines[2][3]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][3]==0)&(WasLines[2][3]==3))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][3]==3)&(WasLines[2][3]==3))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek03);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------04----------//
			if ((WasLines[1][4]==4)&(WasLines[2][4]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][4]==0)&(WasLines[2][4]==4))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][4]==4)&(WasLines[2][4]==4))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek04);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------05----------//
			if ((WasLines[1][5]==5)&(WasLines[2][5]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][5]==0)&(WasLines[2][5]==5))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][5]==5)&(WasLines[2][5]==5))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek05);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}


			//---------06----------//
			if ((WasLines[1][6]==6)&(WasLines[2][6]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][6]==0)&(WasLines[2][6]==6))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][6]==6)&(WasLines[2][6]==6))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek06);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------07----------//

			if ((WasLines[1][7]==7)&(WasLines[2][7]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][7]==0)&(WasLines[2][7]==7))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][7]==7)&(WasLines[2][7]==7))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek07);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------08----------//
			if ((WasLines[1][8]==8)&(WasLines[2][8]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][8]==0)&(WasLines[2][8]==8))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);

			}

			if ((WasLines[1][8]==8)&(WasLines[2][8]==8))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek08);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------09----------//
			if ((WasLines[1][9]==9)&(WasLines[2][9]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][9]==0)&(WasLines[2][9]==9))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][9]==9)&(WasLines[2][9]==9))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek09);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------10----------//
			if ((WasLines[1][10]==10)&(WasLines[2][10]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][10]==0)&(WasLines[2][10]==10))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][10]==10)&(WasLines[2][10]==10))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek10);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------11----------//
			if ((WasLines[1][11]==11)&(WasLines[2][11]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][11]==0)&(WasLines[2][11]==11))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][11]==11)&(WasLines[2][11]==11))
			{

				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek11);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);

			}

			//---------12----------//
			if ((WasLines[1][12]==12)&(WasLines[2][12]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][12]==0)&(WasLines[2][12]==12))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][12]==12)&(WasLines[2][12]==12))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek12);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------13----------//
			if ((WasLines[1][13]==13)&(WasLines[2][13]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][13]==0)&(WasLines[2][13]==13))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][13]==13)&(WasLines[2][13]==13))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek13);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------14----------//
			if ((WasLines[1][14]==14)&(WasLines[2][14]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][14]==0)&(WasLines[2][14]==14))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][14]==14)&(WasLines[2][14]==14))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek14);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------15----------//
			if ((WasLines[1][15]==15)&(WasLines[2][15]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][15]==0)&(WasLines[2][15]==15))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][15]==15)&(WasLines[2][15]==15))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek15);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			//---------16----------//
			if ((WasLines[1][16]==16)&(WasLines[2][16]==0))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.lineb16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][16]==0)&(WasLines[2][16]==16))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.liner16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}

			if ((WasLines[1][16]==16)&(WasLines[2][16]==16))
			{
				BM0=BitmapFactory.decodeResource(getResources(),R.drawable.linek16);
				canvas.drawBitmap(BM0,null,new Rect(aPole,bPole,cPole,dPole),wPaint);
			}
		}

		// Prepares the frame bitmap and the mill frames (only the first one in slow mode)
		public void LoadMenu()
		{
			// Filtering and anti-aliasing smooth the stretched images drawn below.
			Paint wPaint=new  Paint();
			wPaint.setAntiAlias(true);
			wPaint.setDither(true);
			wPaint.setFilterBitmap(true);
			
			// BM holds each decoded source in turn. Only the scaled copies are kept in fields.
			Bitmap BM;
			
			// ramka1 is stretched to exactly 460 by 322, whatever its decoded size. Every call
			// replaces BMRamka1 with a new bitmap.
			BMRamka1=Bitmap.createBitmap(cRamka1-aRamka1, dRamka1-bRamka1, Bitmap.Config.ARGB_8888); 
        	Canvas canvas = new Canvas(BMRamka1); //Создаем Canvas
        	// The frame image is decoded and then stretched into the new bitmap.
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.ramka1);
        	canvas.drawBitmap(BM,null,new Rect(0,0,cRamka1-aRamka1,dRamka1-bRamka1),wPaint);
			
			// mill01 is stretched to 260 by 260 the same way. Every call makes a new BMMill01.
			BMMill01=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas1 = new Canvas(BMMill01); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill01);
        	canvas1.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	// Frames 02 to 10 are built only when Slow is false. If Slow is switched off after
        	// this has run, LoadMenu must run again before those fields stop being null.
        	if (Slow==false) { 
        	
        	
            // Every frame gets the same 260 by 260 size, so any frame can be drawn in place of
            // another at aMill, bMill without shifting.
            BMMill02=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	// Each frame gets its own canvas and mutable bitmap, sized like BMMill01.
        	Canvas canvas2 = new Canvas(BMMill02); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill02);
        	canvas2.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill03=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas3 = new Canvas(BMMill03); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill03);
        	canvas3.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill04=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas4 = new Canvas(BMMill04); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill04);
        	canvas4.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill05=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas5 = new Canvas(BMMill05); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill05);
        	canvas5.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill06=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas6 = new Canvas(BMMill06); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill06);
        	canvas6.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill07=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas7 = new Canvas(BMMill07); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill07);
        	canvas7.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	
        	BMMill08=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas8 = new Canvas(BMMill08); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill08);
        	canvas8.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	BMMill09=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas9 = new Canvas(BMMill09); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill09);
        	canvas9.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);

        	
        	BMMill10=Bitmap.createBitmap(cMill-aMill, dMill-bMill, Bitmap.Config.ARGB_8888); 
        	Canvas canvas10 = new Canvas(BMMill10); //Создаем Canvas
        	       	
        	BM=BitmapFactory.decodeResource(getResources(),R.drawable.mill10);
        	canvas10.drawBitmap(BM,null,new Rect(0,0,cMill-aMill,dMill-bMill),wPaint);
        	}//Конец IF
		}
	
/**
 * Copies the stored nick and password into GAMES.AcUser. It is called once during setup, and its
 * result decides whether the account is checked on the server.
 */
public boolean LoadAcc()
{
	// An account counts as loaded only when a nick is stored. The password is copied even if
	// empty.
	boolean res=false;
	// MODE_PRIVATE is the same mode 0 that SaveAcc and DeleteAcc pass as a number, so all three
	// use one file.
	sPref=getSharedPreferences("Account", Context.MODE_PRIVATE);
	String LNick=sPref.getString("Nick", "");
	String LPw=sPref.getString("Pw", "");
	if (!(LNick.equals(""))){GAMES.AcUser.Nick=LNick;GAMES.AcUser.Pw=LPw;res=true;}return res;
}
/**
 * Called by the Play tap just before LoadGame. LoadMenu rebuilds all of these when the game ends.
 */
public void FreeMenu()
{
	// Recycled bitmaps can no longer be drawn, so these must be reloaded before the menu is shown
	// again.
	BMRamka1.recycle();
	BMMill01.recycle();
	// The Mill02..Mill10 frames are recycled only when Slow is false.
	if (!(Slow)){BMMill02.recycle();BMMill03.recycle();BMMill04.recycle();BMMill05.recycle();BMMill06.recycle();BMMill07.recycle();BMMill08.recycle();BMMill09.recycle();BMMill10.recycle();}
}
/**
 * Called when the game button leaves a game, right before LoadMenu. LoadGame must run before the
 * next game draws these bitmaps.
 */
public void FreeGame()
{
	BMRamka2.recycle();
	BMPole.recycle();
	BMChipB1.recycle();
	BMChipR1.recycle();
	BMChipR2.recycle();
	BMBGAll.recycle();
}
/**
 * Builds the game bitmaps from the scaled rectangles: score frame, board, three chip images and
 * the full-screen BMBGAll that CreateBGAll then paints over. Play calls it after FreeMenu, so
 * every field it assigns is new.
 */
public void LoadGame()
{
    Paint BMPaint=new Paint();
    BMPaint.setAntiAlias(true);BMPaint.setDither(true);BMPaint.setFilterBitmap(true);
    // BM is reused for each decoded source, and c1 and r1 are reassigned for each target.
    Bitmap BM;
    //Ramka 2
    BMRamka2=Bitmap.createBitmap(cFrame2-aFrame2,dFrame2-bFrame2,Bitmap.Config.ARGB_8888);
    Canvas c1=new Canvas(BMRamka2);
    // The destination rectangle starts at 0,0, because it is relative to the new bitmap, not the
    // screen.
    Rect r1=new Rect(0,0,cFrame2-aFrame2,dFrame2-bFrame2);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.ramka2);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //Pole
    BMPole=Bitmap.createBitmap(cPole-aPole,dPole-bPole,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMPole);
    r1=new Rect(0,0,cPole-aPole,dPole-bPole);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.pole);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //Chips1
    BMChipB1=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    // All three chip bitmaps take the size of reserve slot 1, the same WW by HH used for board
    // cells, so a chip fits any slot or cell.
    c1=new Canvas(BMChipB1);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipb1);
    c1.drawBitmap(BM,null,r1,BMPaint);
    BMChipR1=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMChipR1);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipr1);
    c1.drawBitmap(BM,null,r1,BMPaint);
    BMChipR2=Bitmap.createBitmap(cChips1[1]-aChips1[1],dChips1[1]-bChips1[1],Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMChipR2);
    r1=new Rect(0,0,cChips1[1]-aChips1[1],dChips1[1]-bChips1[1]);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.chipr2);
    c1.drawBitmap(BM,null,r1,BMPaint);
    //BGAll
    BMBGAll=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
    // BMBGAll starts as the stretched background. CreateBGAll then draws the board and line
    // overlays over it.
    c1=new Canvas(BMBGAll);
    r1=new Rect(0,0,Wi,Hi);
    BM=BitmapFactory.decodeResource(getResources(), R.drawable.bg);
    c1.drawBitmap(BM,null,r1,BMPaint);
}
public void LoadBitmaps()
{
	// Needs a completed measure pass. Before it, both sizes are 0 and createBitmap throws
	// IllegalArgumentException.
	Wi=getMeasuredWidth();
	Hi=getMeasuredHeight();
	// BMDraw is the offscreen bitmap every page is drawn into before onDraw copies it to the
	// canvas.
	BMDraw=Bitmap.createBitmap(Wi,Hi,Bitmap.Config.ARGB_8888);
	// Base layout is 480x760. KK takes the smaller of the two stretch factors so elements keep
	// their aspect ratio, e.g. 720x1280 gives KKG=1.5, KKV≈1.684, KK=1.5.
	KKG=(float)Wi/480;
	KKV=(float)Hi/760;
	if (KKG>KKV){KK=KKV;}else{KK=KKG;}
	// Must run before the sprites below and before LoadGame, since they size their bitmaps from
	// the coordinates set here.
	RecountXY();
	//////////////////////////////////////////////////////////
	LoadCaption();
	// LoadBG must follow the size read above, because it creates BMBG at Wi by Hi.
	LoadBG();
	LoadMenu();//Bitmaps for menu
	//////////////////////////////////////////////////////////
	Bitmap BM;
	Canvas c1;
	Rect r1;
	Paint BMPaint=new Paint();
	BMPaint.setAntiAlias(true);BMPaint.setDither(true);BMPaint.setFilterBitmap(true);
	// These icons are kept at their decoded size and stretched into rectangles only when drawn.
	BMFirma=BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
	BMIcon=BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
	BMSoundY=BitmapFactory.decodeResource(getResources(), R.drawable.soundy);
	BMSoundN=BitmapFactory.decodeResource(getResources(), R.drawable.soundn);
	BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
	BMButtonRL=BitmapFactory.decodeResource(getResources(), R.drawable.button_rll);
	BMButtonRR=BitmapFactory.decodeResource(getResources(), R.drawable.button_rrl);
	BMButtonRT=BitmapFactory.decodeResource(getResources(), R.drawable.button_rtl);
	// Each menu icon is pre-scaled once into a bitmap the size of its scaled rectangle, so
	// DrawPage can draw it without scaling.
	BMWTEarth=Bitmap.createBitmap(cEarth-aEarth,dEarth-bEarth,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMWTEarth);
	r1=new Rect(0,0,cEarth-aEarth,dEarth-bEarth);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.earth128);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMHelp=Bitmap.createBitmap(cHelp-aHelp,dHelp-bHelp,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMHelp);
	r1=new Rect(0,0,cHelp-aHelp,dHelp-bHelp);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.help);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMStat=Bitmap.createBitmap(cStat-aStat,dStat-bStat,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMStat);
	r1=new Rect(0,0,cStat-aStat,dStat-bStat);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.stats);
	c1.drawBitmap(BM,null,r1,BMPaint);
	BMKeyL=Bitmap.createBitmap(cKeyL-aKeyL,dKeyL-bKeyL,Bitmap.Config.ARGB_8888);
    c1=new Canvas(BMKeyL);
	r1=new Rect(0,0,cKeyL-aKeyL,dKeyL-bKeyL);
	BM=BitmapFactory.decodeResource(getResources(),R.drawable.keylic);
	c1.drawBitmap(BM,null,r1,BMPaint);
	// Screens smaller than the base layout in either direction switch to Mode 0.
	if ((Wi<480)|(Hi<760)){Mode=0;}
}
/**
 * Loads options, language, the top five, the WT identity, the server path and the key from
 * "Champions". Missing entries fall back to defaults, except the five scores, which are parsed and
 * must be integers.
 */
void LoadChampions()
{	
	sPref=getSharedPreferences("Champions",Context.MODE_PRIVATE);
    String Opti=sPref.getString("Sound", "");
    // Only "1" or "0" change the option, so any other stored value keeps the current field.
    if (Opti.equals("1")){O_SoundW=true;}
    if (Opti.equals("0")){O_SoundW=false;}
    Opti=sPref.getString("Jump", "");
    if (Opti.equals("1")){O_Jump=true;}
    if (Opti.equals("0")){O_Jump=false;}
    Opti=sPref.getString("FHod", "");
    // A stored FHod is parsed as a byte, so a non-numeric value throws NumberFormatException.
    if (!(Opti.equals(""))){FHod=Byte.parseByte(Opti);}
    Opti=sPref.getString("Lang", "");
    // Only language values 0 and 1 are used, and anything from 2 up falls back to 0.
    if (!(Opti.equals(""))){W_L=Byte.parseByte(Opti);}if (W_L>=2){W_L=0;}
    // Missing names and scores come back as empty strings and are replaced below.
    Cham[1][1]=sPref.getString("Cham01_Name", "");
    Cham[1][2]=sPref.getString("Cham01_Score", "");
    Cham[2][1]=sPref.getString("Cham02_Name", "");
    Cham[2][2]=sPref.getString("Cham02_Score", "");
    Cham[3][1]=sPref.getString("Cham03_Name", "");
    Cham[3][2]=sPref.getString("Cham03_Score", "");
    Cham[4][1]=sPref.getString("Cham04_Name", "");
    Cham[4][2]=sPref.getString("Cham04_Score", "");
    Cham[5][1]=sPref.getString("Cham05_Name", "");
    Cham[5][2]=sPref.getString("Cham05_Score", "");
    Opti=sPref.getString("PHPPath", "");
    // The stored path replaces GAMES.PHPPath only when one was saved.
    if (!(Opti.equals(""))){GAMES.PHPPath=Opti;}
    // Unlike Sound and Jump, a missing value here resets the flag to false.
    Opti=sPref.getString("OWasRun", "");
    if (Opti.equals("1")){OWasRun=true;}
    if (Opti.equals("0")){OWasRun=false;}
    if (Opti.equals("")){OWasRun=false;}
    Opti=sPref.getString("OWasLike", "");
    if (Opti.equals("1")){OWasLike=true;}
    if (Opti.equals("0")){OWasLike=false;}
    if (Opti.equals("")){OWasLike=false;}
    // The key is empty when none was stored, and onDraw then finds no match with the device code.
    GAMES.DiDKey=sPref.getString("DiDKey", "");
    // Each identity field falls back to its default when empty, just below.
    NewName=sPref.getString("WTName", "");
    NewCountry=sPref.getString("WTCountry", "");
    NewCity=sPref.getString("WTCity", "");
    NewSex=sPref.getString("WTSex", "");
    if (NewName.equals("")){NewName=NAME0;}
    if (NewCountry.equals("")){NewCountry=COUNTRY0;}
    if (NewCity.equals("")){NewCity=CITY0;}
    if (NewSex.equals("")){NewSex="M";}
    // Sex is limited to "M" or "W".
    if ((!NewSex.equals("M"))&(!NewSex.equals("W"))){NewSex="M";}
    // An empty row becomes "Unknown" with score "0", which the parseInt calls below accept.
    if (Cham[1][1]==""){Cham[1][1]="Unknown";Cham[1][2]="0";}
    if (Cham[2][1]==""){Cham[2][1]="Unknown";Cham[2][2]="0";}
    if (Cham[3][1]==""){Cham[3][1]="Unknown";Cham[3][2]="0";}
    if (Cham[4][1]==""){Cham[4][1]="Unknown";Cham[4][2]="0";}
    if (Cham[5][1]==""){Cham[5][1]="Unknown";Cham[5][2]="0";}
    // Rows 1..5 are used and index 0 is skipped. Stored scores must be integer strings or parseInt
    // throws.
    Scores[1]=Integer.parseInt(Cham[1][2]);
    Scores[2]=Integer.parseInt(Cham[2][2]);
    Scores[3]=Integer.parseInt(Cham[3][2]);
    Scores[4]=Integer.parseInt(Cham[4][2]);
    Scores[5]=Integer.parseInt(Cham[5][2]);
}
/**
 * Writes every persisted setting in one commit. Callers include the setup frame, each new game,
 * option taps, the Like tap, the key check and the top-five update.
 */
void SaveChampions()
{
	// Keys must match those read in LoadChampions. Booleans are stored as "1" or "0".
	sPref=getSharedPreferences("Champions",Context.MODE_PRIVATE);
	// One editor collects all the puts, so the file is written once at the end.
	SharedPreferences.Editor ed=sPref.edit();
	ed.putString("Cham01_Name",Cham[1][1]);
	ed.putString("Cham01_Score",Cham[1][2]);
	ed.putString("Cham02_Name",Cham[2][1]);
	ed.putString("Cham02_Score",Cham[2][2]);
	ed.putString("Cham03_Name",Cham[3][1]);
	ed.putString("Cham03_Score",Cham[3][2]);
	ed.putString("Cham04_Name",Cham[4][1]);
	ed.putString("Cham04_Score",Cham[4][2]);
	ed.putString("Cham05_Name",Cham[5][1]);
	ed.putString("Cham05_Score",Cham[5][2]);
	String S;
	if (O_SoundW){S="1";}else{S="0";}
	ed.putString("Sound",S);
	if (O_Jump){S="1";}else{S="0";}
	ed.putString("Jump",S);
	// FHod is stored as its decimal text, which LoadChampions parses back.
	S=String.valueOf(FHod);
	ed.putString("FHod",S);
	S=String.valueOf(W_L);
	ed.putString("Lang",S);
	ed.putString("WTName",NewName);
	ed.putString("WTCity",NewCity);
	ed.putString("WTCountry",NewCountry);
	ed.putString("WTSex",NewSex);
	ed.putString("PHPPath",GAMES.PHPPath);
	if (OWasRun){S="1";}else{S="0";}
	ed.putString("OWasRun",S);
	if (OWasLike){S="1";}else{S="0";}
	ed.putString("OWasLike",S);
	// The key is stored as is, including an empty string after a failed check.
	S=GAMES.DiDKey;
	ed.putString("DiDKey",S);
	// commit writes synchronously before returning.
	ed.commit();
}
/**
 * Converts a design-unit left edge to pixels.
 */
public int KKLeft(int L1,int L2)
{
	int b;
	// Offsets L1 by the horizontal stretch and adds half the slack between stretch and uniform
	// scale for a length L2, centring an element that is scaled uniformly. On 720x1280, KKG=1.5
	// and KK=1.5, so the slack is zero and KKLeft(100,50)=150.
	b=(int)(L1*KKG+L2*(KKG-KK)/2);return b;
}
/**
 * Converts a design-unit top edge to pixels.
 */
public int KKTops(int L1,int L2)
{
	int b;
	// Same centring vertically. On 720x1280, KKV≈1.684 and KK=1.5, so
	// KKTops(100,50)=168.4+50*0.184/2≈173.
	b=(int)(L1*KKV+L2*(KKV-KK)/2);return b;
}
/**
 * Uniform scale with rounding, e.g. P(50) on 720x1280 is 75.
 */
public int P(int L){return Math.round(L*KK);}
/**
 * Looks up a localized string by SRes plus the language digit. The W_L parameter hides the
 * activity field of the same name.
 */
public String GetStr(String SRes,byte W_L)
{	
	int resID;
 	// Resources are looked up through the activity's Context.
 	Resources res = getResources();
 	// The resource name is SRes with the language digit appended, so "X" with W_L=1 looks up "X1".
 	// A missing name gives id 0, and getString then throws Resources.NotFoundException.
 	resID = res.getIdentifier(SRes+W_L, "string", getPackageName());
	return(getString(resID));
}

         /**
          * Converts every rectangle from design units to screen pixels in place. Each field is
          * overwritten, so a second call would rescale values that are already scaled. Left and
          * top go through KKLeft and KKTops, and width and height are multiplied by KK and
          * truncated. For Earth, 400..450 with KK = 1.5 gives a right edge 75 px past the new
          * left.
          */
         void RecountXY() {   //Здесь все расставлено, все считаем.
        	 int x1, y1, x2, y2;              
               // The old corners are copied out first because the left field is overwritten before
               // the right edge is computed from the old width.
               x1 = aEarth; y1 = bEarth; x2 = cEarth; y2 = dEarth; 
               // KKLeft and KKTops get the old width and height so the element is centred in the
               // stretched space.
               aEarth = KKLeft(x1, x2-x1); 
               bEarth = KKTops(y1, y2-y1); 
               cEarth = (int) (aEarth + (x2-x1)*KK); 
               dEarth = (int) (bEarth + (y2-y1)*KK);      
               
               // The same four steps repeat for each rectangle, with nothing carried between
               // blocks.
               x1 = aHelp; y1 = bHelp; x2 = cHelp; y2 = dHelp; 
               aHelp = KKLeft(x1, x2-x1); 
               bHelp = KKTops(y1, y2-y1); 
               cHelp = (int) (aHelp + (x2-x1)*KK); 
               dHelp = (int) (bHelp + (y2-y1)*KK);  
            
               x1 = aCaption; y1 = bCaption; x2 = cCaption; y2 = dCaption; 
               aCaption = KKLeft(x1, x2-x1); 
               bCaption = KKTops(y1, y2-y1); 
               cCaption = (int) (aCaption + (x2-x1)*KK); 
               dCaption = (int) (bCaption + (y2-y1)*KK);
	           
               x1 = aMill; y1 = bMill; x2 = cMill; y2 = dMill; 
               aMill = KKLeft(x1, x2-x1); 
		       bMill = KKTops(y1, y2-y1); 
		       cMill = (int) (aMill + (x2-x1)*KK); 
		       dMill = (int) (bMill + (y2-y1)*KK);
             
		       x1 = aBtnPlay; y1 = bBtnPlay; x2 = cBtnPlay; y2 = dBtnPlay; 
               aBtnPlay = KKLeft(x1, x2-x1); 
		       bBtnPlay = KKTops(y1, y2-y1); 
		       cBtnPlay = (int) (aBtnPlay + (x2-x1)*KK); 
		       dBtnPlay = (int) (bBtnPlay + (y2-y1)*KK); 
		       
		       x1 = aBtnAbout; y1 = bBtnAbout; x2 = cBtnAbout; y2 = dBtnAbout; 
               aBtnAbout = KKLeft(x1, x2-x1); 
		       bBtnAbout = KKTops(y1, y2-y1); 
		       cBtnAbout = (int) (aBtnAbout + (x2-x1)*KK); 
		       dBtnAbout = (int) (bBtnAbout + (y2-y1)*KK); 
		       
		       x1 = aBtnTop; y1 = bBtnTop; x2 = cBtnTop; y2 = dBtnTop; 
               aBtnTop = KKLeft(x1, x2-x1); 
		       bBtnTop = KKTops(y1, y2-y1); 
		       cBtnTop = (int) (aBtnTop + (x2-x1)*KK); 
		       dBtnTop = (int) (bBtnTop + (y2-y1)*KK); 
			   
		       x1 = aBtnExit; y1 = bBtnExit; x2 = cBtnExit; y2 = dBtnExit; 
               aBtnExit = KKLeft(x1, x2-x1); 
		       bBtnExit = KKTops(y1, y2-y1); 
		       cBtnExit = (int) (aBtnExit + (x2-x1)*KK); 
		       dBtnExit = (int) (bBtnExit + (y2-y1)*KK); 
		       
		       // Flag and Sound sit on the same design row, 650 to 730.
		       x1 = aFlag; y1 = bFlag; x2 = cFlag; y2 = dFlag; 
               aFlag = KKLeft(x1, x2-x1); 
 	           bFlag = KKTops(y1, y2-y1); 
 		       cFlag = (int) (aFlag + (x2-x1)*KK); 
 		       dFlag = (int) (bFlag + (y2-y1)*KK);
             
               x1 = aSound; y1 = bSound; x2 = cSound; y2 = dSound; 
               aSound = KKLeft(x1, x2-x1); 
 	           bSound = KKTops(y1, y2-y1); 
 		       cSound = (int) (aSound + (x2-x1)*KK); 
 		       dSound = (int) (bSound + (y2-y1)*KK);
         
               x1 = aStat; y1 = bStat; x2 = cStat; y2 = dStat; 
               aStat = KKLeft(x1, x2-x1); 
               bStat = KKTops(y1, y2-y1); 
               cStat = (int) (aStat + (x2-x1)*KK); 
               dStat = (int) (bStat + (y2-y1)*KK);
               
               x1 = aKeyL; y1 = bKeyL; x2 = cKeyL; y2 = dKeyL; 
               aKeyL = KKLeft(x1, x2-x1); 
 	           bKeyL = KKTops(y1, y2-y1); 
 		       cKeyL = (int) (aKeyL + (x2-x1)*KK); 
 		       dKeyL = (int) (bKeyL + (y2-y1)*KK);
               
               x1 = aAcc; y1 = bAcc; x2 = cAcc; y2 = dAcc; 
               aAcc = KKLeft(x1, x2-x1); 
               bAcc = KKTops(y1, y2-y1); 
               cAcc = (int) (aAcc + (x2-x1)*KK); 
               dAcc = (int) (bAcc + (y2-y1)*KK);
               
	           // This button is laid out from the screen edges in P units rather than through KK.
	           // It keeps a 10 margin on three sides and is 35 tall, so its bottom sits 10 above
	           // Hi.
	           aBtnAc = P(10);  bBtnAc = Hi - P(10) - P(35);  cBtnAc = Wi - P(10);  dBtnAc = bBtnAc + P(35);
	           
	           // The previous arrow is scaled like the others before the tall-screen lift below.
	           x1 = aBtnPr; y1 = bBtnPr; x2 = cBtnPr; y2 = dBtnPr;
               aBtnPr = KKLeft(x1, x2-x1); 
 	           bBtnPr = KKTops(y1, y2-y1); 
 		       cBtnPr = (int) (aBtnPr + (x2-x1)*KK); 
 		       dBtnPr = (int) (bBtnPr + (y2-y1)*KK);
                 
	           // On very tall screens the buttons are raised a little
	           if (((float) Hi / Wi) > 2) { bBtnPr = bBtnPr - P(20);  dBtnPr = dBtnPr - P(20);  }
	           
	           // Mirrors the Pr button across the vertical centre. With Wi = 480 and Pr at
	           // 10..110, Ne lands at 370..470. It must follow the tall-screen lift so both
	           // buttons share the raised top.
	           aBtnNe = Wi - cBtnPr;  bBtnNe = bBtnPr;  cBtnNe = Wi - aBtnPr;  dBtnNe = dBtnPr; 
	           
	           // Both bars are 400 wide, centred on half the screen width.
	           aAcDiDs1 = Wi/2 - P(200);  bAcDiDs1 = P(350);  cAcDiDs1 = Wi/2 + P(200);  dAcDiDs1 = P(390);
	           aAcDiDs2 = Wi/2 - P(200);  bAcDiDs2 = P(450);  cAcDiDs2 = Wi/2 + P(200);  dAcDiDs2 = P(490);

	           // The menu frame is scaled from its design rectangle.
	           x1 = aRamka1; y1 = bRamka1; x2 = cRamka1; y2 = dRamka1; 
               aRamka1 = KKLeft(x1, x2-x1); 
 	           bRamka1 = KKTops(y1, y2-y1); 
 		       cRamka1 = (int) (aRamka1 + (x2-x1)*KK); 
 		       dRamka1 = (int) (bRamka1 + (y2-y1)*KK);
 		      // Tops is indexed from 1, so each array needs at least 4 slots; slot 0 is never
 		      // touched.
 		      for (int i=1;i<=3;i++) {
 		      x1 = aTops[i]; y1 = bTops[i]; x2 = cTops[i]; y2 = dTops[i]; 
              aTops[i] = KKLeft(x1, x2-x1); 
	           bTops[i] = KKTops(y1, y2-y1); 
		       cTops[i] = (int) (aTops[i] + (x2-x1)*KK); 
		       dTops[i] = (int) (bTops[i] + (y2-y1)*KK);	 
 		      }
 		     
          	   x1 = aMenuDown; y1 = bMenuDown; x2 = cMenuDown; y2 = dMenuDown; 
               aMenuDown = KKLeft(x1, x2-x1); 
 	           bMenuDown = KKTops(y1, y2-y1); 
 		       cMenuDown = (int) (aMenuDown + (x2-x1)*KK); 
 		       dMenuDown = (int) (bMenuDown + (y2-y1)*KK);
 		       
 		       // The board must be scaled before the cell grid loop, which offsets from aPole and
 		       // bPole.
 		       x1 = aPole; y1 = bPole; x2 = cPole; y2 = dPole; 
	           aPole = KKLeft(x1, x2-x1); 
	           bPole = KKTops(y1, y2-y1); 
	           cPole = (int) (aPole + (x2-x1)*KK); 
	           dPole = (int) (bPole + (y2-y1)*KK); 
	           
	           // Both chip sets use slots 1..9, so the arrays need at least 10 entries.
	           for (int i=1;i<=9;i++) {
	   	      // The top reserve strip is scaled here.
	   	      x1 = aChips1[i]; y1 = bChips1[i]; x2 = cChips1[i]; y2 = dChips1[i]; 
	   	     aChips1[i] = KKLeft(x1, x2-x1); 
	   	     bChips1[i] = KKTops(y1, y2-y1); 
	   	      cChips1[i] = (int) (aChips1[i] + (x2-x1)*KK); 
	   	      dChips1[i] = (int) (bChips1[i] + (y2-y1)*KK);
	            }
	           for (int i=1;i<=9;i++) {
	      	      // The bottom strip is scaled the same way, one slot at a time.
	      	      x1 = aChips2[i]; y1 = bChips2[i]; x2 = cChips2[i]; y2 = dChips2[i]; 
	      	     aChips2[i] = KKLeft(x1, x2-x1); 
	      	     bChips2[i] = KKTops(y1, y2-y1); 
	      	      cChips2[i] = (int) (aChips2[i] + (x2-x1)*KK); 
	      	      dChips2[i] = (int) (bChips2[i] + (y2-y1)*KK);
	               }  
	           
	           // Every board cell takes its size from the first scaled chip, so this must come
	           // after the chip loops.
	           WW = cChips1[1] - aChips1[1]; HH = dChips1[1] - bChips1[1];
	           // Cells of the 7x7 board grid
	           for (int i=1;i<=7;i++) {
	        	   for (int j=1;j<=7;j++) {
	        		   // i picks the column offset and j the row offset inside the board. The
	        		   // cells are spaced about 57 apart, starting 39 in from the scaled corner of
	        		   // Pole. aChips and the others must allow index 7 in both dimensions.
	        		   if (i==1) x1 = aPole + P(39);  if (i==2) x1 = aPole + P(96);  if (i==3) x1 = aPole + P(153);
	        		   if (i==4) x1 = aPole + P(210);  if (i==5) x1 = aPole + P(266);  if (i==6) x1 = aPole + P(324);
	        		   if (i==7) x1 = aPole + P(382);
	        		   if (j==1) y1 = bPole + P(39);  if (j==2) y1 = bPole + P(96);  if (j==3) y1 = bPole + P(153);
	        		   if (j==4) y1 = bPole + P(210);  if (j==5) y1 = bPole + P(266);  if (j==6) y1 = bPole + P(324);
	        		   if (j==7) y1 = bPole + P(382);
	        		   // Cells are WW by HH from their corner, so a chip drawn at aChips[i][j]
	        		   // fills the cell.
	        		   aChips[i][j] = x1;  bChips[i][j] = y1;  cChips[i][j] = x1 + WW; dChips[i][j] = y1 + HH;
	        	   }
	           } 

	           // The score panel is scaled here.
	           x1 = aFrame2; y1 = bFrame2; x2 = cFrame2; y2 = dFrame2; 
	           aFrame2 = KKLeft(x1, x2-x1); 
	           bFrame2 = KKTops(y1, y2-y1); 
	           cFrame2 = (int) (aFrame2 + (x2-x1)*KK); 
	           dFrame2 = (int) (bFrame2 + (y2-y1)*KK); 
	          
	           x1 = aBtnGame; y1 = bBtnGame; x2 = cBtnGame; y2 = dBtnGame; 
               aBtnGame = KKLeft(x1, x2-x1); 
 	           bBtnGame = KKTops(y1, y2-y1); 
 		       cBtnGame = (int) (aBtnGame + (x2-x1)*KK); 
 		       dBtnGame = (int) (bBtnGame + (y2-y1)*KK);    
 		      
 		       // The frame must be scaled before Like, the about caption, Firma, Icon and Th,
 		       // which are all placed from its edges.
 		       x1 = aRamkaX; y1 = bRamkaX; x2 = cRamkaX; y2 = dRamkaX; 
               aRamkaX = KKLeft(x1, x2-x1); 
 	           bRamkaX = KKTops(y1, y2-y1); 
 		       cRamkaX = (int) (aRamkaX + (x2-x1)*KK); 
 		       dRamkaX = (int) (bRamkaX + (y2-y1)*KK);
 		      
 		       // Like is placed inside RamkaX, 60 in from each side and 40 tall, so RamkaX must
 		       // already be scaled.
 		       aBtnLike = aRamkaX + P(60);  bBtnLike = dRamkaX - P(120);  cBtnLike = cRamkaX - P(60);  dBtnLike = bBtnLike + P(40);
	           
 		       x1 = aAbCap; y1 = bAbCap; x2 = cAbCap; y2 = dAbCap; 
               aAbCap = KKLeft(x1, x2-x1); 
 	           bAbCap = KKTops(y1, y2-y1); 
 		       cAbCap = (int) (aAbCap + (x2-x1)*KK); 
 		       dAbCap = (int) (bAbCap + (y2-y1)*KK);
	           // Only left and right are kept from scaling. The caption is pinned 60 below the
	           // frame top and is 69 tall.
	           bAbCap = bRamkaX + P(60);  dAbCap = bAbCap + P(69);
	           // These are single coordinates, scaled as tops with the given nominal height.
	           bAbVer = KKTops(bAbVer, 30);  bAbDate = KKTops(bAbDate, 40);       
	           // Like bAbVer and bAbDate, these are top coordinates scaled with a nominal height.
	           bAbMe = KKTops(bAbMe, 40);
               bAbLink1 = KKTops(bAbLink1, 18); 
 		       // y2 is taken from bAbLink3 itself, so the height passed in is 0. The top and
 		       // bottom are replaced two lines down anyway.
 		       x1 = aAbLink3; y1 = bAbLink3; x2 = cAbLink3; y2 = bAbLink3; 
               aAbLink3 = KKLeft(x1, x2-x1); 
 	           bAbLink3 = KKTops(y1, y2-y1); 
 		       cAbLink3 = (int) (aAbLink3 + (x2-x1)*KK); 
 		       dAbLink3 = (int) (bAbLink3 + (y2-y1)*KK);
 		       // The link row takes its top from AbLink1 and is 21 tall, replacing the scaled top
 		       // and bottom.
 		       bAbLink3 = bAbLink1;  dAbLink3 = bAbLink1 + P(21);
 		       // Firma and Icon keep their scaled left and right, and their top and bottom are
 		       // replaced just after.
 		       x1 = aAbFirma; y1 = bAbFirma; x2 = cAbFirma; y2 = dAbFirma; 
               aAbFirma = KKLeft(x1, x2-x1); 
 	           bAbFirma = KKTops(y1, y2-y1); 
 		       cAbFirma = (int) (aAbFirma + (x2-x1)*KK); 
 		       dAbFirma = (int) (bAbFirma + (y2-y1)*KK);
 		       // Firma and Icon share one 60-tall band that starts 130 above the frame bottom.
 		       bAbFirma = dRamkaX - P(130);  dAbFirma = bAbFirma + P(60); 
 		       x1 = aAbIcon; y1 = bAbIcon; x2 = cAbIcon; y2 = dAbIcon; 
               aAbIcon = KKLeft(x1, x2-x1); 
 	           bAbIcon = KKTops(y1, y2-y1); 
 		       cAbIcon = (int) (aAbIcon + (x2-x1)*KK); 
 		       dAbIcon = (int) (bAbIcon + (y2-y1)*KK);  
 		       bAbIcon = dRamkaX - P(130); dAbIcon = bAbIcon + P(60);
 		       // This button is inset 110 from both frame sides, 470 below the frame top and 40
 		       // tall.
 		       aBtnTh = aRamkaX + P(110);  bBtnTh = bRamkaX + P(470);  cBtnTh = cRamkaX - P(110);  dBtnTh = (bRamkaX + P(470)) + P(40);
       } //RecountXY
        
	    /**
	     * Paints onto BMIn through the canvas and returns the bitmap from the text helpers. With
	     * any State other than 1 or 2, only the background, frame, caption and globe are drawn.
	     */
	    public Bitmap DrawReadWT(Bitmap BMIn, byte State) { // Draws the world top ten screen; State 1 = loading, 2 = read and show the table
	    	 // The canvas and the text helpers both target BMIn. The helpers return a bitmap that
	    	 // the later writes keep using.
	    	 Canvas c = new Canvas(BMIn);
	         Paint paint = new Paint();  paint.setAntiAlias(true);  paint.setDither(true);  paint.setFilterBitmap(true);
	         c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);  
	         int Col1 = Color.argb(255,255,128,64); //Яркий    
	         int Col2 = Color.argb(255,128,64,32); //Тусклый 
	         c.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), paint);  //Рамка лучшие игроки
	         // The title is centred across the full width at 120 below the frame top.
	         Bitmap BM = GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(40),MainColor, 0, Wi,bRamkaX + P(120), (byte) 4);
	         c.drawBitmap(BMWTEarth, null, new Rect(Wi / 2 - P(25), bRamkaX + P(150), Wi / 2 + P(25), bRamkaX + P(150) + P(50)), paint);
	         // The clock is placed at P(400) from the screen top, not relative to the frame.
	         if (State == 1) c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(400), Wi / 2 + P(15), P(400) + P(30)), paint); //Значек "часики"	                      
	         if (State == 2) { //Всё подготовлено, выводим лучших
				      // GetStr gets the W_L value with every label key.
				      BM = DrawButton(BM, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L),"","", "red", 0, true);
				      // The total count and the table are read from the server during this draw
				      // call, so the frame waits for both.
				      String K = GAMES.ServerReadKols(2);
	         // WTGood decides between the count line and NOCONNECT0, and it is tested again after
	         // ServerReadTop10.
	         if (GAMES.WTGood) BM = GAMES.MyWrite(BM, GetStr("L_WTAll_", W_L) + " " + K, P(20), Col2,0, Wi, bRamkaX + P(590), (byte) 4);  
	         if (!GAMES.WTGood) BM = GAMES.MyWrite(BM, NOCONNECT0, P(20), Col2, 0, Wi, bRamkaX + P(590), (byte) 4);
	         // A second read. WTGood is tested again right after it, so a failure here skips the
	         // table even when the count line succeeded.
	         GAMES.ServerReadTop10(2);
	         if (GAMES.WTGood) {  
	        	 for (int i = 1; i <= 10; i++) {
	                 // Rows whose nick is "#" are skipped and leave a gap. WTNick, WTPlace and
	                 // WTScore are read at 1..10.
	                 if (!GAMES.WTNick[i].equals("#")) {
	                	 // Rows are 28 apart, starting 248 below the frame top for i = 1 and
	                	 // ending at 500 for i = 10. Place is at x 80, nick at x 120, and the
	                	 // score is bounded by Wi minus 80.
	                	 BM = GAMES.MyWrite(BM, GAMES.WTPlace[i] + ".", P(20), Col1, P(80), Wi, bRamkaX + P(i * 28 + 220), (byte) 5);
	                	 BM = GAMES.MyWrite(BM, GAMES.WTNick[i] + " ", P(20), Col1, P(120), Wi, bRamkaX + P(i * 28 + 220), (byte) 5); 
	                	 BM = GAMES.MyWrite(BM, GAMES.WTScore[i] + " ", P(20), Col1, P(0), Wi - P(80), bRamkaX + P(i * 28 + 220), (byte) 6);
	                 }
	     	      }  return BM;
	       } //WTGood   
	      // Reached only when the table read fails, and it writes the message in the middle of the
	      // table area.
	      BM = GAMES.MyWrite(BM, NOCONNECT0, P(20), Col2, 0, Wi, bRamkaX + P(370), (byte) 4); 
	     } //State==2 
	  return BM; }//DrawWT 

	     /**
	      * Draws the world stats screen. State 1 shows only a clock. State 2 reads the stats from
	      * the server inside the draw call and shows them, or NOCONNECT0 on failure.
	      */
	     public Bitmap DrawStat(Bitmap BMIn, byte State) {
	    	 // The canvas and the text helpers both target BMIn. The helper results are assigned
	    	 // back to BMIn.
	    	 Canvas c=new Canvas(BMIn);  		
	    	 Paint p=new Paint();
	    	 p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
	    	 c.drawBitmap(BMBG,null,new Rect(0,0,Wi,Hi),p);
	    		
	    	 int Col2 = Color.argb(255, 128,64,32);
	    	 c.drawBitmap(BMRamka1,null,new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),p);
	    		
	    	 // The title and icon sit at the same offsets from the frame as on the top ten screen.
	    	 BMIn = GAMES.MyWrite3D(BMIn,"WORLD STATS",P(40),MainColor,0,Wi,P(120)+bRamkaX,(byte)4);
	    		c.drawBitmap(BMStat,null,new Rect(Wi/2-P(25),P(150)+bRamkaX,Wi/2+P(25),P(150)+P(50)+bRamkaX),p);
	    		if (State==1) {
	    			// The clock is drawn at P(400) from the screen top.
	    			c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),P(400),Wi/2+P(15),P(400)+P(30)),p);
	    		}
	    		if (State==2) {
	    			// GAMES.ServerReadStat is called here during drawing. Stat1 to Stat4 and
	    			// Stat[1..4] are read after it only when WTGood is set.
	    			GAMES.ServerReadStat();
					if (GAMES.WTGood)
					{
			      		// Labels are left-aligned at x 80 in mode 5, and values are right-aligned
			      		// to Wi minus 80 in mode 6, on rows 30 apart.
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat1_",W_L),P(20),Color.RED,P(80),Wi,P(280)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat2_",W_L),P(20),Color.RED,P(80),Wi,P(310)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat3_",W_L),P(20),Color.argb(255, 0, 128, 0),P(80),Wi,P(340)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat4_",W_L),P(20),Color.argb(255, 0, 128, 0),P(80),Wi,P(370)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat5_",W_L),P(20),Color.BLUE,P(80),Wi,P(400)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat6_",W_L),P(20),Color.BLUE,P(80),Wi,P(430)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat7_",W_L),P(20),Color.BLUE,P(80),Wi,P(460)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, GetStr("L_Stat8_",W_L),P(20),Color.BLUE,P(80),Wi,P(490)+bRamkaX,(byte)5);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat1,P(20),Color.RED,0,Wi-P(80),P(280)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat2,P(20),Color.RED,0,Wi-P(80),P(310)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat3,P(20),Color.argb(255, 0, 128, 0),0,Wi-P(80),P(340)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, GAMES.Stat4,P(20),Color.argb(255, 0, 128, 0),0,Wi-P(80),P(370)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[1],P(20),Color.BLUE,0,Wi-P(80),P(400)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[2],P(20),Color.BLUE,0,Wi-P(80),P(430)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[3],P(20),Color.BLUE,0,Wi-P(80),P(460)+bRamkaX,(byte)6);
			      		BMIn = GAMES.MyWrite(BMIn, ""+GAMES.Stat[4],P(20),Color.BLUE,0,Wi-P(80),P(490)+bRamkaX,(byte)6);
						// The Like button is drawn greyed after a like.
						BMIn = this.DrawButton(BMIn, aBtnLike,bBtnLike,cBtnLike,dBtnLike,GetStr("L_Like_",W_L),"","","red",0,!OWasLike);
				        BMIn = this.DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown, GetStr("L_Menu_",W_L), "","","red",0,true);					
					}
					else BMIn = GAMES.MyWrite(BMIn, NOCONNECT0,P(20),Col2,0,Wi,P(380),(byte)1);
	    		}
	    	return BMIn;
	     }

	     /**
	      * Shows the player, the score and, after a two-frame handshake, the world place returned
	      * by the server. On a valid top-ten place with an account outside demo mode, it also pays
	      * the DiDs bonus.
	      */
	     public Bitmap DrawSend(Bitmap BMIn) {	
	    	 Canvas c=new Canvas(BMIn);  		
	    	 Paint p=new Paint();
	    	 p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
	    	 c.drawBitmap(BMBG,null,new Rect(0,0,Wi,Hi),p);
	    	 int Col1 = Color.argb(255, 255,128,64);	    		
	    	 int Col2 = Color.argb(255, 128,64,32);
	    	 c.drawBitmap(BMRamka1,null,new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),p);
		  	 BMIn = GAMES.MyWrite3D(BMIn,"WORLD TOP TEN",P(40),MainColor,0,Wi,P(120)+bRamkaX,(byte)4);
	    	 c.drawBitmap(BMWTEarth,null,new Rect(Wi/2-P(25),bRamkaX+P(150),Wi/2+P(25),bRamkaX+P(150)+P(50)),p);
	    	 
	    	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Player_",W_L),P(30),Col2,0,Wi,bRamkaX+P(270),(byte)4);
	    	 // The name sent is NewName, as cleaned on the name entry layout.
	    	 BMIn = GAMES.MyWrite(BMIn, NewName,P(30),Col1,0,Wi,bRamkaX+P(310),(byte)4);
	    	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Score_",W_L),P(30),Col2,0,Wi,bRamkaX+P(370),(byte)4);
	    	 BMIn = GAMES.MyWrite(BMIn, ""+ScoreX,P(30),Col1,0,Wi,bRamkaX+P(410),(byte)4);

	    	 // This block runs before the WTState==1 block, so the frame that sets the state to 2
	    	 // shows the clock first; the next redraw then makes the blocking server write.
	    	 if (GAMES.WTState==2) {
	    		// The write returns the place as text. It sends the identity fields and the score,
	    		// with "#" in the two last arguments.
	    		GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName,NewCountry,NewCity,NewSex,ScoreX,"#","#");	     
	    		if (GAMES.WTGood ==false) GAMES.WTPlaceX =  NOCONNECT0;
	    		// The state returns to 0 after the write, so the block below can show the place.
	    		GAMES.WTState = 0;
	    	 }
	    	 
	    	 // Only draws the clock and moves to 2. The invalidate() at the end of this method
	    	 // then schedules the redraw that runs the write above.
	    	 if (GAMES.WTState==1) {
	    		 c.drawBitmap(BMClock,null,new Rect(Wi/2-P(15),bRamkaX+P(490),Wi/2+P(15),bRamkaX+P(490)+P(30)),p);
	    		 GAMES.WTState=2;
	    	 }
	    		
			 // The place is shown only once the write has finished and WTPlaceX no longer holds
			 // "-1".
			 if (GAMES.WTPlaceX.equals("-1")==false & (GAMES.WTState!=2))
		     {
		      	 BMIn = GAMES.MyWrite(BMIn, GetStr("L_Place_",W_L),P(30),Col2,0,Wi,bRamkaX+P(470),(byte)4);
		      	 BMIn = GAMES.MyWrite(BMIn, GAMES.WTPlaceX,P(30),Col1,0,Wi,bRamkaX+P(510),(byte)4);
				 BMIn = this.DrawButton(BMIn, aMenuDown,bMenuDown,cMenuDown,dMenuDown, GetStr("L_Menu_",W_L), "","","red",0,true);
				 int pX = 0;
		    	 // When WTGood is set, WTPlaceX must hold an integer string. Otherwise pX stays 0
		    	 // and no bonus is paid.
		    	 if (GAMES.WTGood) pX = Integer.parseInt(GAMES.WTPlaceX);
		    	 
		    	 int GameOverDiDs;
		    	 // The bonus is paid only for places 1 to 10, with an account, outside demo mode.
		    	 if ((pX<=10)&(GAMES.WTAccount)&(GAMES.Demo==false)&(pX>=1))
		    	 {
		    	     GameOverDiDs = 0;
		    	     // The first place gets MILL0.Bonus1 and places 2 to 10 get MILL0.Bonus2.
		    	     if (pX==1) GameOverDiDs=MILL0.Bonus1;
		    	     if ((pX<=10)&(pX>=2)) GameOverDiDs=MILL0.Bonus2;
			       	 GAMES.UsersSaveDiDs(GameOverDiDs);
			       	 // Keeps the save's WTGood, because UsersReadDiDs below sets WTGood again.
			       	 boolean Good=GAMES.WTGood;
			       	 Toast toast = Toast.makeText(getApplicationContext(),GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!", Toast.LENGTH_LONG);
			       	 if (Good) {
			       	   toast.show();
			       	   GAMES.UsersReadDiDs();
			       	   // R04 takes the balance read back from the server. Page 24 displays it as
			       	   // the DiDs balance.
			       	   if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
			       	 }
		    	 }
		    	 // Top-ten places play the good sound, and places from 11 up play the bad one. A
		    	 // pX of 0 plays nothing.
		    	 if ((pX<=10)&(pX>=1)) Zv_Sound(S_Good);
		    	 if (pX>=11) Zv_Sound(S_Bad);
		    	 // Clearing WTGood makes later redraws of this screen leave pX at 0, so the bonus
		    	 // is not paid again.
		    	 GAMES.WTGood = false;
				 
		     }
			
	    	 // Keeps redrawing while a write is pending. Without this the state would stay at 2
	    	 // and the write would never run.
	    	 if (GAMES.WTState==2)
	    	 {
	 			this.invalidate();
	    	 }

	    	 return BMIn;
	     }

		 /**
		  * Draws a three-part button skin stretched to the rectangle, then one to three text
		  * strings. Flag picks the text layout: 0 centred, 1 left and right, 2 three columns.
		  * Enabled only changes the text colour.
		  */
		 public Bitmap DrawButton(Bitmap BMIn, 
				 int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled)
		 {
			 int j;
		     // W1 and H1 are the right and bottom coordinates, not sizes.
		     int W = W1 -x, H = H1 -y;
		     
		     Canvas c=new Canvas(BMIn);
		     // The left cap, right cap and stretched middle bitmaps come from LoadBitmaps.
		     Bitmap BMLL=BMButtonRL, BMRR=BMButtonRR, BMTT=BMButtonRT;
			 // "red" picks the same bitmaps as the defaults, so every colour uses the red skin.
			 if (Col.equals("red"))
			 {
					BMLL = BMButtonRL; 
					BMRR = BMButtonRR;
					BMTT = BMButtonRT;
			 }
			 Paint p=new Paint();
		     p.setAntiAlias(true);
		     p.setDither(true);
		     p.setFilterBitmap(true);
			 // The end caps are H/1.5 wide, rounded up to even; for example, H=35 gives 23,
			 // rounded to 24. W must be at least 2j, or the middle strip's rect is inverted.
			 j = (int)(H/1.5);
			 if (j%2==1) j++;
	    	 // Left cap, then right cap, then the middle between them.
	    	 c.drawBitmap(BMLL,null,new Rect(x,y,x+j,y+H),p);
	    	 c.drawBitmap(BMRR,null,new Rect(x+W-j,y,x+W,y+H),p);
	    	 c.drawBitmap(BMTT,null,new Rect(x+j  ,y,x+W-j,y+H),p);
			 
	         p.setAntiAlias(true);
	         // The text is bold and scales with KK like the rest of the layout.
	         p.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	         float F = 20*KK;
	         // F is 60% of the text size and is used as the glyph height for vertical centring.
	         // With KK=1, size 20 gives F=12, and H=35 puts the baseline at y+23.5.
	         p.setTextSize(F); F = 6*F/10;
			 if (Enabled) p.setColor(Color.WHITE); else p.setColor(Color.LTGRAY);
			 Rect bounds = new Rect(0, 0, 0, 0);
			 // Flag 0 centres S1 using its measured width. For example, W 460 and a width of 100
			 // put it at x+180.
			 if (Flag == 0)
			 {	
		       p.getTextBounds(S1, 0, S1.length(), bounds);	   	  
   		       c.drawText(S1, x + (W - bounds.width())/2, y + (H - F)/2 + F, p);
			 }
			 // Flag 1 always draws in white, ignoring Enabled, with S1 40 units from the left and
			 // S2 right-aligned 40 from the right.
			 if (Flag == 1)
			 {
		      p.setColor(Color.WHITE);
   		       p.getTextBounds(S2, 0, S2.length(), bounds);	   	  
		     c.drawText(S1, x + 40*KK, y + (H - F)/2 + F, p);
		     c.drawText(S2, x + W - 40*KK - bounds.width(), y + (H - F)/2 + F, p);
			 }
			 // Flag 2 changes the colour only for "aqua" and "navy". S1 starts at 30, S2 ends 90
			 // from the right and S3 ends 30 from the right.
			 if (Flag == 2)
			 {
  			   if (Col.equals("aqua")) p.setColor(Color.WHITE);
  			   if (Col.equals("navy")) p.setColor(Color.CYAN);
		       p.getTextBounds(S2, 0, S2.length(), bounds);	   	  
			   c.drawText(S1, x + 30*KK, y + (H - F)/2 + F, p);
			   c.drawText(S2, x + W - 90*KK - bounds.width(), y + (H - F)/2 + F, p);
		       p.getTextBounds(S3, 0, S3.length(), bounds);	   	  
			   c.drawText(S3, x + W - 30*KK - bounds.width(), y + (H - F)/2 + F, p);
			 }
			 
			 
			 // The same bitmap that came in is returned, now carrying the button.
			 return BMIn;
		 }
		 
	     /**
	      * Draws the screen for displays smaller than the design size (Mode 0): three lines of
	      * text and an Ok button that exits.
	      */
	     public Bitmap DrawError(Bitmap BMIn) { 		 
		     // Unlike the other screens, these coordinates and sizes are in raw pixels, not scaled
		     // by P. The button is 190 by 29 and centred horizontally.
		     xBtnEr = (Wi-190)/2;
				yBtnEr = 120;
		     Canvas c=new Canvas(BMIn);
		     Paint p=new Paint();
		     p.setAntiAlias(true);
		     p.setDither(true);
		     p.setFilterBitmap(true);
		     c.drawBitmap(BMBG,0,0,null);

		    // The three messages are fetched as the resources named "error1" to "error3", with no
		    // language digit.
		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error1", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,30,(byte)1);
		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error2", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,55,(byte)1);
		    BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error3", "string", getPackageName())), 
		     		 14, Color.YELLOW,0,Wi,80,(byte)1);
		     				 
			 // The touch handler tests the same 190 by 29 area from xBtnEr and yBtnEr.
			 BMIn = this.DrawButton(BMIn, xBtnEr,yBtnEr,xBtnEr+190,yBtnEr+29, "Ok", "", "","red",0,true);
			 
		     return BMIn;
		 }
		 
	     /**
	      * AA must be at least 8x8, because only indices 1 to 7 are read. A 1 draws a blue chip
	      * and a 2 a red one. A red chip at FromI/FromJ gets BMChipR2 drawn over it.
	      */
	     public Bitmap DrawChips(Bitmap BMIn, byte[][] AA)
		 {
			  int i,j;
			  Canvas c=new Canvas(BMIn);
			  // Only the 24 playable points can hold 1 or 2. Cells holding 9 or 0 draw nothing.
			  for (i=1;i<=7;i++)
			  for (j=1;j<=7;j++)
			  {
				  if (AA[i][j] == 1) c.drawBitmap(BMChipB1,aChips[i][j],bChips[i][j],null);
				  if (AA[i][j] == 2) c.drawBitmap(BMChipR1,aChips[i][j],bChips[i][j],null);
				  if ((AA[i][j] == 2)&(FromI==i)&(FromJ==j)) c.drawBitmap(BMChipR2,aChips[i][j],bChips[i][j],null);
			  }
			  return BMIn;
		 }
	
	

	// Draws the forecast/score panel onto BMIn and plays the end-of-game sound once.
	public Bitmap DrawInfo(Bitmap BMIn)
	   {
		 // Draws the panel under the board into BMIn and recomputes the score.
		 Canvas c = new Canvas(BMIn);
		  
		 // Oz is negated and rounded. Any magnitude of 19 or more is shown as W or L instead of
		 // the number.
		 int P1 = (int) Math.round(-Oz);
   	int	  Col1=Color.argb(255,255,128,64);
   	int	  Col2=Color.argb(255,128,64,32);
	  

		 // Scores are recomputed only while Move is false. Otherwise the values from the last such
		 // call are drawn.
		 if (!Move) 
		 {
			 
			 
			 // This is positive when side 2 leads. It counts Kols for piece 2 plus Chip2, minus
			 // the same for piece 1.
			 ScoreA=Kols((byte)2,A)+Chip2-(Kols((byte)1,A)+Chip1);
			 // Each piece of balance is worth 300 points. For example, ScoreA of 2 gives 600
			 // before the move adjustment.
			 ScoreX=3*100*ScoreA;
			 // Each move after the first takes one point off the magnitude. For example, ScoreA=2
			 // and Gang=11 give 600-10=590. A tie stays at 0.
			 if (ScoreA>0 ) ScoreX=ScoreX-(Gang-1);
			 if (ScoreA<0 ) ScoreX=ScoreX+(Gang-1);
			 // A decided game with at least four of each piece overrides the score with
			 // ±(CrushAc-(Gang-1)). The & operator evaluates every Kols call even when Win does not
			 // match.
			 if (((Win==1) & (Kols((byte)2,A)>=4))&(Kols((byte)1,A)>=4))  {ScoreX=-(CrushAc-(Gang-1));}
			 if (((Win==2) & (Kols((byte)2,A)>=4))&(Kols((byte)1,A)>=4))  {ScoreX=CrushAc-(Gang-1);}
		 			   } 

		  // The frame is drawn first so the text lands on top of it.
		  c.drawBitmap(BMRamka2, aFrame2, bFrame2,null);

		  // Forecast and position appear only while Win is 0. Win 3 shows its message but plays no
		  // sound.
		  if (Win == 0) {
			  // The forecast is the rounded negated search score, capped for display as W or L.
			  String PP = String.valueOf(P1);
			  if (P1 >= 19) PP = "W";
			  if (P1 <= -19) PP = "L";
			  String s = GetStr("L_Prognoz_", W_L);
			  // Labels are left-aligned at 50 from the panel edge, and values are right-aligned at
			  // 210 from it.
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col1, aFrame2 + P(50), 0, bFrame2 + P(50), (byte)5);
			  BMIn = GAMES.MyWrite3D(BMIn, PP, P(24), Col2, 0, aFrame2 + P(210), bFrame2 + P(50), (byte)6);
			  s = GetStr("L_Position_", W_L);
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col1, cFrame2 - P(210), 0, bFrame2 + P(50), (byte)5);
			  s = String.valueOf(ScoreA);
			  BMIn = GAMES.MyWrite3D(BMIn, s, P(24), Col2, 0, cFrame2 - P(50), bFrame2 + P(50), (byte)6);
		  }
		  
		  // Win 1 (player lost) shows L_Won_ and Win 2 (player won) shows L_Win_, both centred
		  // across the panel.
		  if (Win==1)	  
		  {
			  
			  String s=GetStr("L_Won_", W_L);
			 BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		  if (Win==2)	 
		  {
			
			  String s=GetStr("L_Win_", W_L);
			 
			  BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		  if (Win==3)	 
		  {
			 String s=GetStr("L_Nih_", W_L);
			 BMIn=GAMES.MyWrite3D(BMIn,s,P(30),Color.RED,aFrame2,cFrame2,bFrame2+P(50),(byte)4);
		  }
		   
		                
		 
		   {
	 		   // The move count shown is Gang minus 1, because Gang starts at 1 before any move.
	 		   String s=GetStr("L_Moves_", W_L);
				BMIn=GAMES.MyWrite3D(BMIn,s,P(24),Col1,aFrame2+P(50),0,bFrame2+P(85),(byte)5);
			BMIn=GAMES.MyWrite3D(BMIn,String.valueOf(Gang-1),P(24),Col2,0,aFrame2+P(210),bFrame2+P(85),(byte)6);
		   }
		   {
			   // The score row always shows, including after the game ends.
			   String s=GetStr("L_Score_", W_L);
			   BMIn=GAMES.MyWrite3D(BMIn,s,P(24),Col1, cFrame2-P(210),0,bFrame2+P(85),(byte)5);
			   BMIn=GAMES.MyWrite3D(BMIn,String.valueOf(ScoreX),P(24),Col2,0, cFrame2-P(50),bFrame2+P(85),(byte)6);
		   }


		   if (Win==1)
		   {
			   // WasMusik keeps the sound to one play even though DrawInfo runs on every redraw.
			   // Nothing here resets it.
			   if (!WasMusik) { Zv_Sound(S_Bad);WasMusik=true;}
		   }
		   // A player win plays the good sound once. A draw plays nothing.
		   if (Win==2) {if (!WasMusik) {Zv_Sound(S_Good);WasMusik=true;} }
		   
		  return BMIn;
	}
	   
	// Returns the number of a line through (I, J) held entirely by the same piece
	// and not yet marked in Was, or 0 if there is none.
	public byte OprLine (byte[][] AA, byte I, byte J, byte[] Was)
	{
   byte W;
   // Cells are compared with W as they are, so any three equal cells match, whatever their value.
   W=AA[I][J];
   // 0 is returned when no case matches.
   byte Result=0;
   // A line counts only if Was does not already hold its number, so a mill is reported once per
   // side per game.
   if ((J==1)&(I==1)) if  (((AA[4][1]==W)&(AA[7][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==1)) if  (((AA[1][4]==W)&(AA[1][7]==W)&(Was[9]!=9))) Result=9;
   if ((J==1)&(I==4)) if  (((AA[1][1]==W)&(AA[7][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==4)) if  (((AA[4][2]==W)&(AA[4][3]==W)&(Was[12]!=12))) Result=12;
   if ((J==1)&(I==7)) if  (((AA[1][1]==W)&(AA[4][1]==W)&(Was[1]!=1))) Result=1;
   if ((J==1)&(I==7)) if  (((AA[7][4]==W)&(AA[7][7]==W)&(Was[16]!=16))) Result=16;
   if ((J==2)&(I==2)) if  (((AA[4][2]==W)&(AA[6][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==2)) if  (((AA[2][4]==W)&(AA[2][6]==W)&(Was[10]!=10))) Result=10;
   if ((J==2)&(I==4)) if  (((AA[2][2]==W)&(AA[6][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==4)) if  (((AA[4][1]==W)&(AA[4][3]==W)&(Was[12]!=12))) Result=12;
   if ((J==2)&(I==6)) if  (((AA[2][2]==W)&(AA[4][2]==W)&(Was[2]!=2))) Result=2;
   if ((J==2)&(I==6)) if  (((AA[6][4]==W)&(AA[6][6]==W)&(Was[15]!=15))) Result=15;
   if ((J==3)&(I==3)) if  (((AA[4][3]==W)&(AA[5][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==3)) if  (((AA[3][4]==W)&(AA[3][5]==W)&(Was[11]!=11))) Result=11;
   if ((J==3)&(I==4)) if  (((AA[3][3]==W)&(AA[5][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==4)) if  (((AA[4][1]==W)&(AA[4][2]==W)&(Was[12]!=12))) Result=12;
   if ((J==3)&(I==5)) if  (((AA[3][3]==W)&(AA[4][3]==W)&(Was[3]!=3))) Result=3;
   if ((J==3)&(I==5)) if  (((AA[5][4]==W)&(AA[5][5]==W)&(Was[14]!=14))) Result=14;
   if ((J==4)&(I==1)) if  (((AA[2][4]==W)&(AA[3][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==1)) if  (((AA[1][1]==W)&(AA[1][7]==W)&(Was[9]!=9))) Result=9;
   if ((J==4)&(I==2)) if  (((AA[1][4]==W)&(AA[3][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==2)) if  (((AA[2][2]==W)&(AA[2][6]==W)&(Was[10]!=10))) Result=10;
   if ((J==4)&(I==3)) if  (((AA[1][4]==W)&(AA[2][4]==W)&(Was[4]!=4))) Result=4;
   if ((J==4)&(I==3)) if  (((AA[3][3]==W)&(AA[3][5]==W)&(Was[11]!=11))) Result=11;
   if ((J==4)&(I==5)) if  (((AA[6][4]==W)&(AA[7][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==5)) if  (((AA[5][3]==W)&(AA[5][5]==W)&(Was[14]!=14))) Result=14;
   if ((J==4)&(I==6)) if  (((AA[5][4]==W)&(AA[7][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==6)) if  (((AA[6][2]==W)&(AA[6][6]==W)&(Was[15]!=15))) Result=15;
   if ((J==4)&(I==7)) if  (((AA[5][4]==W)&(AA[6][4]==W)&(Was[5]!=5))) Result=5;
   if ((J==4)&(I==7)) if  (((AA[7][1]==W)&(AA[7][7]==W)&(Was[16]!=16))) Result=16;
   if ((J==5)&(I==3)) if  (((AA[4][5]==W)&(AA[5][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==3)) if  (((AA[3][3]==W)&(AA[3][4]==W)&(Was[11]!=11))) Result=11;
   if ((J==5)&(I==4)) if  (((AA[3][5]==W)&(AA[5][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==4)) if  (((AA[4][6]==W)&(AA[4][7]==W)&(Was[13]!=13))) Result=13;
   if ((J==5)&(I==5)) if  (((AA[3][5]==W)&(AA[4][5]==W)&(Was[6]!=6))) Result=6;
   if ((J==5)&(I==5)) if  (((AA[5][3]==W)&(AA[5][4]==W)&(Was[14]!=14))) Result=14;
   if ((J==6)&(I==2)) if  (((AA[4][6]==W)&(AA[6][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==2)) if  (((AA[2][2]==W)&(AA[2][4]==W)&(Was[10]!=10))) Result=10;
   if ((J==6)&(I==4)) if  (((AA[2][6]==W)&(AA[6][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==4)) if  (((AA[4][5]==W)&(AA[4][7]==W)&(Was[13]!=13))) Result=13;
   if ((J==6)&(I==6)) if  (((AA[2][6]==W)&(AA[4][6]==W)&(Was[7]!=7))) Result=7;
   if ((J==6)&(I==6)) if  (((AA[6][2]==W)&(AA[6][4]==W)&(Was[15]!=15))) Result=15;
   if ((J==7)&(I==1)) if  (((AA[4][7]==W)&(AA[7][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==1)) if  (((AA[1][1]==W)&(AA[1][4]==W)&(Was[9]!=9))) Result=9;
   if ((J==7)&(I==4)) if  (((AA[1][7]==W)&(AA[7][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==4)) if  (((AA[4][5]==W)&(AA[4][6]==W)&(Was[13]!=13))) Result=13;
   if ((J==7)&(I==7)) if  (((AA[1][7]==W)&(AA[4][7]==W)&(Was[8]!=8))) Result=8;
   if ((J==7)&(I==7)) if  (((AA[7][1]==W)&(AA[7][4]==W)&(Was[16]!=16))) Result=16;
   	
	// When both lines through a point qualify, the later check wins, so the line from 9-16 is
	// returned. Points off the board, such as (4,4), give 0.
	return Result ;
	}

        // Returns the number of the line completed at (J, I) when the two other points of that line are occupied, or 0
        public byte OprLineX(byte[][] AA, byte I, byte J) {
            // Unlike OprLine, this ignores which piece fills the other two points and ignores the
            // formed-line record. HodCo uses it from depth 3 to keep only placements that would
            // complete a line of occupied points.
            byte Result = 0;
            //1 1
            if (((J == 1) & (I == 1))) if ((AA[4][1] != 0 )
                    & (AA[7][1] != 0) ) Result = 1;
            //1 1
            if (((J == 1) & (I == 1))) if ((AA[1][4] != 0) & (AA[1][7] != 0)) Result = 9;
            //1 4
            if (((J == 1) & (I == 4))) if ((AA[1][1] != 0) & (AA[7][1] != 0)) Result = 1;
            //1 4
            if (((J == 1) & (I == 4))) if ((AA[4][2] != 0) & (AA[4][3] != 0)) Result = 12;
            //1 7
            if (((J == 1) & (I == 7))) if ((AA[1][1] != 0) & (AA[4][1] != 0)) Result = 1;
            //1 7
            if (((J == 1) & (I == 7))) if ((AA[7][4] != 0) & (AA[7][7] != 0)) Result = 16;
            //2 2
            if (((J == 2) & (I == 2)))  if ((AA[4][2] != 0) & (AA[6][2] != 0)) Result = 2;
            //2 2
            if ((J == 2) & (I == 2)) if ((AA[2][4] != 0) & (AA[2][6] != 0)) Result = 10;
            //2 4
            if (((J == 2) & (I == 4))) if ((AA[2][2] != 0) & (AA[6][2] != 0)) Result = 2;
            //2 4
            if (((J == 2) & (I == 4))) if ((AA[4][1] != 0) & (AA[4][3] != 0)) Result = 12;
            //2 6
            if (((J == 2) & (I == 6)))  if ((AA[2][2] != 0) & (AA[4][2] != 0)) Result = 2;
            //2 6
            if (((J == 2) & (I == 6))) if ((AA[6][4] != 0) & (AA[6][6] != 0)) Result = 15;
            //3 3
            if (((J == 3) & (I == 3)))  if (((AA[4][3] != 0) & (AA[5][3] != 0))) Result = 3;
            //3 3
            if (((J == 3) & (I == 3)))  if (((AA[3][4] != 0) & (AA[3][5] != 0))) Result = 11;
            //3 4
            if (((J == 3) & (I == 4)))  if (((AA[3][3] != 0) & (AA[5][3] != 0))) Result = 3;
            //3 4
            if (((J == 3) & (I == 4))) if ((AA[4][1] != 0) & (AA[4][2] != 0)) Result = 12;
            //3 5
            if (((J == 3) & (I == 5))) if ((AA[3][3] != 0) & (AA[4][3] != 0)) Result = 3;
            //3 5
            if (((J == 3) & (I == 5))) if ((AA[5][4] != 0) & (AA[5][5] != 0)) Result = 14;
            //4 1
            if (((J == 4) & (I == 1))) if ((AA[2][4] != 0) & (AA[3][4] != 0)) Result = 4;
            //4 1
            if (((J == 4) & (I == 1))) if ((AA[1][1] != 0) & (AA[1][7] != 0)) Result = 9;
            //4 2
            if (((J == 4) & (I == 2))) if ((AA[1][4] != 0) & (AA[3][4] != 0)) Result = 4;
            //4 2
            if (((J == 4) & (I == 2))) if ((AA[2][2] != 0) & (AA[2][6] != 0)) Result = 10;
            //4 3
            if (((J == 4) & (I == 3))) if ((AA[1][4] != 0) & (AA[2][4] != 0)) Result = 4;
            //4 3
            if (((J == 4) & (I == 3))) if ((AA[3][3] != 0) & (AA[3][5] != 0)) Result = 11;
            //4 5
            if (((J == 4) & (I == 5))) if ((AA[6][4] != 0) & (AA[7][4] != 0)) Result = 5;
            //4 5
            if (((J == 4) & (I == 5))) if ((AA[5][3] != 0) & (AA[5][5] != 0)) Result = 14;
            //4 6
            if (((J == 4) & (I == 6))) if ((AA[5][4] != 0) & (AA[7][4] != 0)) Result = 5;
            //4 6
            if (((J == 4) & (I == 6))) if ((AA[6][2] != 0) & (AA[6][6] != 0)) Result = 15;
            //4 7
            if (((J == 4) & (I == 7))) if ((AA[5][4] != 0) & (AA[6][4] != 0)) Result = 5;
            //4 7
            if (((J == 4) & (I == 7))) if ((AA[7][1] != 0) & (AA[7][7] != 0)) Result = 16;
            //5 3
            if (((J == 5) & (I == 3))) if ((AA[4][5] != 0) & (AA[5][5] != 0)) Result = 6;
            //5 3
            if (((J == 5) & (I == 3))) if ((AA[3][3] != 0) & (AA[3][4] != 0)) Result = 11;
            //5 4
            if (((J == 5) & (I == 4))) if ((AA[3][5] != 0) & (AA[5][5] != 0)) Result = 6;
            //5 4
            if (((J == 5) & (I == 4))) if ((AA[4][6] != 0) & (AA[4][7] != 0)) Result = 13;
            //5 5
            if (((J == 5) & (I == 5))) if ((AA[3][5] != 0) & (AA[4][5] != 0)) Result = 6;
            //5 5
            if (((J == 5) & (I == 5))) if ((AA[5][3] != 0) & (AA[5][4] != 0)) Result = 14;
            //6 2
            if (((J == 6) & (I == 2))) if ((AA[4][6] != 0) & (AA[6][6] != 0)) Result = 7;
            //6 2
            if (((J == 6) & (I == 2))) if ((AA[2][2] != 0) & (AA[2][4] != 0)) Result = 10;
            //6 4
            if (((J == 6) & (I == 4))) if ((AA[2][6] != 0) & (AA[6][6] != 0)) Result = 7;
            //6 4
            if (((J == 6) & (I == 4))) if ((AA[4][5] != 0) & (AA[4][7] != 0)) Result = 13;
            //6 6
            if (((J == 6) & (I == 6))) if ((AA[2][6] != 0) & (AA[4][6] != 0)) Result = 7;
            //6 6
            if (((J == 6) & (I == 6))) if ((AA[6][2] != 0) & (AA[6][4] != 0)) Result = 15;
            //7 1
            if (((J == 7) & (I == 1))) if ((AA[4][7] != 0) & (AA[7][7] != 0)) Result = 8;
            //7 1
            if (((J == 7) & (I == 1))) if ((AA[1][1] != 0) & (AA[1][4] != 0)) Result = 9;
            //7 4
            if (((J == 7) & (I == 4))) if ((AA[1][7] != 0) & (AA[7][7] != 0)) Result = 8;
            //7 4
            if (((J == 7) & (I == 4))) if ((AA[4][5] != 0) & (AA[4][6] != 0)) Result = 13;
            //7 7
            if (((J == 7) & (I == 7))) if ((AA[1][7] != 0) & (AA[4][7] != 0)) Result = 8;
            //7 7
            if (((J == 7) & (I == 7))) if ((AA[7][1] != 0) & (AA[7][4] != 0)) Result = 16;
            // Each point lies on two lines and both are tested, and the later test wins, so when
            // both lines are complete a number from 9 to 16 is returned. For J 1, I 4 with
            // AA[1][1], AA[7][1], AA[4][2] and AA[4][3] all nonzero, 1 is found first and then
            // replaced by 12. Pairs that are not one of the 24 points, such as J 4, I 4, give 0.
            return Result;
        }

        /**
         * Lists the cells the piece at row IP, column KP may move to, as row/column pairs from
         * index 1 on. Result[1],Result[2] is the first target, Result[3],Result[4] the next. No
         * count is returned: the list ends at the first pair whose row is 0, because rows start at
         * 1 and unused slots stay 0. Result[0] is never written. If the cell does not hold Who,
         * the result is all zeros.
         */
        public byte[] Can(byte Who,byte[][] Lyde, byte IP, byte KP) {//считаем возможные ходы фишки
            // 51 slots give room for 25 pairs at indices 1..50. c counts the slots filled so far
            // and is always even.
            byte[] Result = new byte[51]; int c = 0;
            // Kol is the number of Who's pieces on the board. Three pieces with O_Jump switches to
            // the jump list below.
            byte Kol = Kols( Who, Lyde);
            // The first 11 slots are written with 0, and a new byte array already starts at 0
            // everywhere.
            for (byte i = 0; i <=10; i++) {
                Result[i] = 0;
            }
            // & binds tighter than |, so this means: not exactly three pieces, or three pieces
            // with jumping off. Either way the cell must belong to Who. The non-short-circuit
            // operators always read Lyde[IP][KP], so IP and KP must be valid indices of Lyde.
            if (((Kol != 3) | (Kol == 3) & !O_Jump) & (Lyde[IP][KP] == Who)) {
                // Each check pairs a source point with one neighbour on a line and adds that
                // neighbour when it holds 0. For a piece at (4,1) with (1,1) and (7,1) empty and
                // (4,2) taken, Result starts 1,1,7,1 and the rest is 0. Pairs come out in the
                // order of these checks.
                if ((IP == 1) & (KP == 1) & (Lyde[4][1] == 0)) {
                    // c is 0 here, so writing Result[2] and setting c = 2 follow the same pattern
                    // as the later lines.
                    Result[1 + c] = 4; Result[2] = 1; c = 2; }
                // Each later check appends at 1+c and advances c by 2, so the list grows in check
                // order with no gaps.
                if ((IP == 1) & (KP == 1) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                // The outer-square middle points 4,1, 1,4, 7,4 and 4,7 have three neighbours each,
                // and corners have two.
                if ((IP == 4) & (KP == 1) & (Lyde[1][1] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 1) & (Lyde[7][1] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 1) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 7) & (KP == 1) & (Lyde[4][1] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 7) & (KP == 1) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                // The checks for the middle square (2 and 6) and the inner square (3 and 5) follow
                // the same pattern.
                if ((IP == 2) & (KP == 2) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 2) & (KP == 2) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[4][1] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[2][2] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 4) & (KP == 2) & (Lyde[6][2] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 2) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 2) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 3) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 3) & (KP == 3) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[4][2] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[3][3] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 4) & (KP == 3) & (Lyde[5][3] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 3) & (Lyde[4][3] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 3) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[1][1] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 4) & (Lyde[1][7] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[2][2] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 4) & (Lyde[2][6] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[3][3] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 4) & (Lyde[3][5] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[5][3] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 3; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 5) & (KP == 4) & (Lyde[5][5] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[6][2] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 2; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 4) & (Lyde[6][6] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[7][1] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 1; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 7) & (KP == 4) & (Lyde[7][7] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 3) & (KP == 5) & (Lyde[3][4] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 3) & (KP == 5) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[3][5] == 0)) {
                    Result[1 + c] = 3; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[5][5] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 5) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 5) & (KP == 5) & (Lyde[5][4] == 0)) {
                    Result[1 + c] = 5; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 5) & (KP == 5) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 2) & (KP == 6) & (Lyde[2][4] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 2) & (KP == 6) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[4][5] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 5; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[2][6] == 0)) {
                    Result[1 + c] = 2; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[6][6] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 6) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 6) & (KP == 6) & (Lyde[6][4] == 0)) {
                    Result[1 + c] = 6; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 6) & (KP == 6) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 1) & (KP == 7) & (Lyde[1][4] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 1) & (KP == 7) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[4][6] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 6; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[1][7] == 0)) {
                    Result[1 + c] = 1; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 4) & (KP == 7) & (Lyde[7][7] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 7; c = c + 2; }
                if ((IP == 7) & (KP == 7) & (Lyde[7][4] == 0)) {
                    Result[1 + c] = 7; Result[1 + c + 1] = 4; c = c + 2; }
                if ((IP == 7) & (KP == 7) & (Lyde[4][7] == 0)) {
                    Result[1 + c] = 4; Result[1 + c + 1] = 7; c = c + 2; }
            }
            // Exactly three pieces with O_Jump set means the piece may land on any cell holding 0.
            // The neighbour checks above are skipped in this case, because the first condition is
            // false.
            if ((Kol == 3) & (Lyde[IP][KP] == Who) & (O_Jump)) {
                // Board order, column first and then row, sets the order of the jump targets.
                for (byte i = 1; i <= 7; i++) {
                    for (byte j = 1; j <= 7; j++) {
                        // Every cell in rows and columns 1..7 that holds 0 is listed, not only the
                        // points named in the checks above. The list must still fit in 25 pairs.
                        if (Lyde[i][j] == 0) {
                            Result[1 + c] = i; Result[1 + c + 1] = j; c = c + 2;
                        }
                    }
                }
                // This returns early, but the list is the same as at the final return.
                return Result;
            }
            return Result;
        }

        /**
         * Counts the cells in rows and columns 1..7 that equal Who; row 0 and column 0 are never
         * read. With Who = 0 it counts the cells holding 0. The result is at most 49, which fits
         * in a byte.
         */
        public byte Kols(byte Who,byte[][] Lyde) {//считаем количество
            // Counts Who over the 7x7 area, including the 9 cells off the board, so Who 9 would
            // count them.
            byte Result = 0;
            // Lyde must have at least 8 rows, each with at least 8 entries.
            for (byte j = 1; j <= 7; j++) {
                for (byte k = 1; k <= 7; k++) {
                    if (Lyde[j][k] == Who) {
                        Result++;
                    }
                }
            }
            return Result;
        }

//Оценивает позицию для игрока Who: разница фигур плюс надбавки за возможные линии
		public float Look(byte Who,byte[][] AA,int LGang,byte Ch1,byte Ch2,byte[][] LWasLines)
		{

			// Byte counters are enough, since at most 49 cells are counted.
			byte N1=0;
			// N1 counts Who's pieces and N2 the opponent's, over the same 1..7 area.
			byte N2=0;
			float s;
			float k;
			byte Next;
			// Any Who other than 1 is treated as player 2, so the opponent is player 1.
			Next=(Who==1)? (byte)2: (byte)1;
			for(byte i = 1; i <= 7; i++)
				for(byte j = 1; j <= 7; j++)
				{
					if(AA[i][j]==Who)
						N1++;
					if(AA[i][j]==Next)
						N2++;
				}


			//Радный вес игроков
			s=N1-N2;
			// Ch1 and Ch2 are added for Who's side and subtracted for the other; if Who is neither
			// 1 nor 2, neither is applied.
			if(Who==1)
				s=s+Ch1-Ch2;
			if(Who==2)
				s=s+Ch2-Ch1;
			// Add is always true here, so the bonus blocks depend only on LGang. LGang 1 to 16
			// uses the placing block, 19 and above the moving block, and 17 or 18 neither.
			boolean Add = true;
			//Линии с двумя фигурами одного цвета и пустым третьим полем:
			//свои дают +0.01, чужие -0.01
			if((LGang<=16)&(Add))
			{
				// Pass i==Who adds 0.01 per match for Who's pieces; the other pass subtracts 0.01
				// per match for the opponent's.
				for(byte i = 1; i <= 2; i++)
				{
					// j is the side whose pattern is being tested in this pass.
					byte j;
					if(i==Who)
					 		{k=0.01f; j=Who; }
					 	else {k=-0.01f;j=Next; }
					// Each of the 16 lines is tested three times, once per empty cell. j is never
					// 0, so a line matches at most one test per player. That caps this block at
					// 0.16 per side, which stays below one piece of difference.
					if((AA[1][1]==0)&(AA[4][1]==j)&(AA[7][1]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[4][1]==0)&(AA[7][1]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[4][1]==j)&(AA[7][1]==0))
							s=s+k;
					if((AA[2][2]==0)&(AA[4][2]==j)&(AA[6][2]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[4][2]==j)&(AA[6][2]==0))
							s=s+k;
					if((AA[3][3]==0)&(AA[4][3]==j)&(AA[5][3]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[4][3]==0)&(AA[5][3]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[4][3]==j)&(AA[5][3]==0))
							s=s+k;
					if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j))
							s=s+k;
					if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j))
							s=s+k;
					if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0))
							s=s+k;
					if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j))
							s=s+k;
					if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j))
							s=s+k;
					if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0))
							s=s+k;
					if((AA[3][5]==0)&(AA[4][5]==j)&(AA[5][5]==j))
							s=s+k;
					if((AA[3][5]==j)&(AA[4][5]==0)&(AA[5][5]==j))
							s=s+k;
					if((AA[3][5]==j)&(AA[4][5]==j)&(AA[5][5]==0))
							s=s+k;
					if((AA[2][6]==0)&(AA[4][6]==j)&(AA[6][6]==j))
							s=s+k;
					if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j))
							s=s+k;
					if((AA[2][6]==j)&(AA[4][6]==j)&(AA[6][6]==0))
							s=s+k;
					if((AA[1][7]==0)&(AA[4][7]==j)&(AA[7][7]==j))
							s=s+k;
					if((AA[1][7]==j)&(AA[4][7]==0)&(AA[7][7]==j))
							s=s+k;
					if((AA[1][7]==j)&(AA[4][7]==j)&(AA[7][7]==0))
							s=s+k;
					if((AA[1][1]==0)&(AA[1][4]==j)&(AA[1][7]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[1][4]==0)&(AA[1][7]==j))
							s=s+k;
					if((AA[1][1]==j)&(AA[1][4]==j)&(AA[1][7]==0))
							s=s+k;
					if((AA[2][2]==0)&(AA[2][4]==j)&(AA[2][6]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j))
							s=s+k;
					if((AA[2][2]==j)&(AA[2][4]==j)&(AA[2][6]==0))
							s=s+k;
					if((AA[3][3]==0)&(AA[3][4]==j)&(AA[3][5]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[3][4]==0)&(AA[3][5]==j))
							s=s+k;
					if((AA[3][3]==j)&(AA[3][4]==j)&(AA[3][5]==0))
							s=s+k;
					if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j))
							s=s+k;
					if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j))
							s=s+k;
					if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0))
							s=s+k;
					if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j))
							s=s+k;
					if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j))
							s=s+k;
					if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0))
							s=s+k;
					if((AA[5][3]==0)&(AA[5][4]==j)&(AA[5][5]==j))
							s=s+k;
					if((AA[5][3]==j)&(AA[5][4]==0)&(AA[5][5]==j))
							s=s+k;
					if((AA[5][3]==j)&(AA[5][4]==j)&(AA[5][5]==0))
							s=s+k;
					if((AA[6][2]==0)&(AA[6][4]==j)&(AA[6][6]==j))
							s=s+k;
					if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j))
							s=s+k;
					if((AA[6][2]==j)&(AA[6][4]==j)&(AA[6][6]==0))
							s=s+k;
					if((AA[7][1]==0)&(AA[7][4]==j)&(AA[7][7]==j))
							s=s+k;
					if((AA[7][1]==j)&(AA[7][4]==0)&(AA[7][7]==j))
							s=s+k;
					if((AA[7][1]==j)&(AA[7][4]==j)&(AA[7][7]==0))
							s=s+k;
				}
			}

			//Биржевой вес
			//Линия закрывается ходом соседней фигуры, и игрок её ещё не собирал
			//---------------------------------------------------------------
			if((LGang>=19)&(Add))
			{
				// Signs follow the same scheme as the block above.
				for(byte i = 1; i <= 2; i++)
				{
					// The sign and the side follow the pass, as in the placing block.
					byte j;
					if(i==Who)
				 	{k=0.01f; j=Who; }
			 		else {k=-0.01f;j=Next;}
				 // A line counts only if it is two-of-three with an empty cell, a piece j sits
				 // next to that cell outside the line, and LWasLines[j][n] is 0. Line numbers n
				 // run 1..16 in the same order as the tests in the block above.
				 if((AA[1][1]==0)&(AA[4][1]==j)&(AA[7][1]==j)&(AA[1][4]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 // The neighbour must be a j piece that could step into the empty point from
				 // outside the line.
				 if((AA[1][1]==j)&(AA[4][1]==0)&(AA[7][1]==j)&(AA[4][2]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[4][1]==j)&(AA[7][1]==0)&(AA[7][4]==j)& (LWasLines[j][1]==0))
							s=s+k;
				 if((AA[2][2]==0)&(AA[4][2]==j)&(AA[6][2]==j)&(AA[2][4]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j)&(AA[4][1]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==0)&(AA[6][2]==j)&(AA[4][3]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[4][2]==j)&(AA[6][2]==0)&(AA[6][4]==j)& (LWasLines[j][2]==0))
							s=s+k;
				 if((AA[3][3]==0)&(AA[4][3]==j)&(AA[5][3]==j)&(AA[3][4]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[4][3]==0)&(AA[5][3]==j)&(AA[4][2]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[4][3]==j)&(AA[5][3]==0)&(AA[5][4]==j)& (LWasLines[j][3]==0))
							s=s+k;
				 // An empty cell with two outside neighbours has a test for each, so the same line
				 // can score 0.02. A line scores at most twice, so this block adds at most 0.32
				 // per side.
				 if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j)&(AA[1][1]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==0)&(AA[2][4]==j)&(AA[3][4]==j)&(AA[1][7]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j)&(AA[2][2]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==0)&(AA[3][4]==j)&(AA[2][6]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0)&(AA[3][3]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[1][4]==j)&(AA[2][4]==j)&(AA[3][4]==0)&(AA[3][5]==j)& (LWasLines[j][4]==0))
							s=s+k;
				 if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j)&(AA[5][3]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==0)&(AA[6][4]==j)&(AA[7][4]==j)&(AA[5][5]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j)&(AA[6][2]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==0)&(AA[7][4]==j)&(AA[6][6]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0)&(AA[7][1]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[5][4]==j)&(AA[6][4]==j)&(AA[7][4]==0)&(AA[7][7]==j)& (LWasLines[j][5]==0))
							s=s+k;
				 if((AA[3][5]==0)&(AA[4][5]==j)&(AA[5][5]==j)&(AA[3][4]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[3][5]==j)&(AA[4][5]==0)&(AA[5][5]==j)&(AA[4][6]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[3][5]==j)&(AA[4][5]==j)&(AA[5][5]==0)&(AA[5][4]==j)& (LWasLines[j][6]==0))
							s=s+k;
				 if((AA[2][6]==0)&(AA[4][6]==j)&(AA[6][6]==j)&(AA[2][4]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j)&(AA[4][5]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==0)&(AA[6][6]==j)&(AA[4][7]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[2][6]==j)&(AA[4][6]==j)&(AA[6][6]==0)&(AA[6][4]==j)& (LWasLines[j][7]==0))
							s=s+k;
				 if((AA[1][7]==0)&(AA[4][7]==j)&(AA[7][7]==j)&(AA[1][4]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][7]==j)&(AA[4][7]==0)&(AA[7][7]==j)&(AA[4][6]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][7]==j)&(AA[4][7]==j)&(AA[7][7]==0)&(AA[7][4]==j)& (LWasLines[j][8]==0))
							s=s+k;
				 if((AA[1][1]==0)&(AA[1][4]==j)&(AA[1][7]==j)&(AA[4][1]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[1][4]==0)&(AA[1][7]==j)&(AA[2][4]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[1][1]==j)&(AA[1][4]==j)&(AA[1][7]==0)&(AA[4][7]==j)& (LWasLines[j][9]==0))
							s=s+k;
				 if((AA[2][2]==0)&(AA[2][4]==j)&(AA[2][6]==j)&(AA[4][2]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j)&(AA[1][4]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==0)&(AA[2][6]==j)&(AA[3][4]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[2][2]==j)&(AA[2][4]==j)&(AA[2][6]==0)&(AA[4][6]==j)& (LWasLines[j][10]==0))
							s=s+k;
				 if((AA[3][3]==0)&(AA[3][4]==j)&(AA[3][5]==j)&(AA[4][3]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[3][4]==0)&(AA[3][5]==j)&(AA[2][4]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[3][3]==j)&(AA[3][4]==j)&(AA[3][5]==0)&(AA[4][5]==j)& (LWasLines[j][11]==0))
							s=s+k;
				 if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j)&(AA[1][1]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==0)&(AA[4][2]==j)&(AA[4][3]==j)&(AA[7][1]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j)&(AA[2][2]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==0)&(AA[4][3]==j)&(AA[6][2]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0)&(AA[3][3]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][1]==j)&(AA[4][2]==j)&(AA[4][3]==0)&(AA[5][3]==j)& (LWasLines[j][12]==0))
							s=s+k;
				 if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j)&(AA[3][5]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==0)&(AA[4][6]==j)&(AA[4][7]==j)&(AA[5][5]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j)&(AA[2][6]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==0)&(AA[4][7]==j)&(AA[6][6]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0)&(AA[1][7]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[4][5]==j)&(AA[4][6]==j)&(AA[4][7]==0)&(AA[7][7]==j)& (LWasLines[j][13]==0))
							s=s+k;
				 if((AA[5][3]==0)&(AA[5][4]==j)&(AA[5][5]==j)&(AA[4][3]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[5][3]==j)&(AA[5][4]==0)&(AA[5][5]==j)&(AA[6][4]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[5][3]==j)&(AA[5][4]==j)&(AA[5][5]==0)&(AA[4][5]==j)& (LWasLines[j][14]==0))
							s=s+k;
				 if((AA[6][2]==0)&(AA[6][4]==j)&(AA[6][6]==j)&(AA[4][2]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j)&(AA[5][4]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==0)&(AA[6][6]==j)&(AA[7][4]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[6][2]==j)&(AA[6][4]==j)&(AA[6][6]==0)&(AA[4][6]==j)& (LWasLines[j][15]==0))
							s=s+k;
				 if((AA[7][1]==0)&(AA[7][4]==j)&(AA[7][7]==j)&(AA[4][1]==j)& (LWasLines[j][16]==0))
							s=s+k;
				 if((AA[7][1]==j)&(AA[7][4]==0)&(AA[7][7]==j)&(AA[6][4]==j)& (LWasLines[j][16]==0))
							s=s+k;
				 if((AA[7][1]==j)&(AA[7][4]==j)&(AA[7][7]==0)&(AA[4][7]==j)& (LWasLines[j][16]==0))
							s=s+k;
				}
			 }
		
	// Lines are tested with non-short-circuit &, so every cell comparison runs. Each test only
	// reads AA, so the result is the same.
	return s;

	}
		/**
		 * Recursive game-tree search. Each level tries every placement (LGang up to 18) or every
		 * move (19 on) for Who, including a capture of each opposing piece after a new mill. It
		 * then calls itself for the other side and negates that side's score. At depth ItMax it
		 * returns Look instead. Result[0] is the best score from Who's side, and [1] to [6] encode
		 * the move. The top level picks at random among equally best moves.
		 */
		public float[]  HodCo(byte Who,byte[][] AA,int LGang,byte[][] LWasLines,int It,byte Ch1,byte Ch2) {
			//Who - für wen forscht wir
			//Ch1  Oxoдов белых остался
			//Ch2  Oходов черных остался
			//*********************************
			//Result       0 - ocenka -20 - plochoi w razi proigri +20 - w razi viigri
			//             1,2,3,4 ot v kakoi w kuda
			//             5,6     v kakoi s kakoi
			byte NRe;
			byte Next;
			// Each recursive call returns a new array, so Res1 is replaced rather than filled in.
			float[] Res1=new float[7];  //0ocenka 1,2 3,4 v kakoi w kuda  5,6v kakoi s kakoi
			float[] Result=new float[7];
			byte i,j;
			// BB and CC are fresh per call, so deeper levels never overwrite a parent's board. AA
			// itself is only read.
			byte[][] BB=new byte[8 ][ 8];
			boolean Bo;
			byte Li;
			byte i1,j1,k;
			byte i2,j2,l;
			byte LCh1,LCh2;
			byte[] Res2;
			byte[][] CC=new byte[8 ][ 8];
			// This level's working copy of the formed-line record. It is copied again from
			// LWasLines for each source cell.
			byte[][] LLWasLines=new byte[3 ][ 17];
			// The table of tied best moves, used only at It 1. Slots 1 to 59 are used and 0 is
			// unused.
			float[] Res=new float[61];
			byte[][] RES=new byte[61 ][ 7];
			float Q,W;
			// NRe is the next free slot in the table.
			NRe=1;
			if (Who==1)  Next=2; else Next=1;
			// At ItMax the board is scored by Look instead of searched.
			if (It<ItMax) {
				// -20 means no move scored yet. Any searched move has a higher score and replaces
				// it.
				Result[0]=-20;  Result[1]=0;   Result[2]=0;  Result[3]=0;  Result[4]=0;  Result[5]=0;  Result[6]=0;
				// The table is cleared only at the top level, because only that level writes to
				// it.
				if (It==1) {
					for ( i=1; i<=60;  i++) {
						Res[i]=0;
						for ( j=1; j<=6;  j++) RES[i][j]=0;
					}
				}
				// Every cell is visited as a placement target or a move source, depending on the
				// phase.
				for ( i=1; i<=7 ;  i++) for ( j=1; j<=7 ;  j++) {
					// Cells holding 9 are skipped.
					if (AA[i][j]==9) continue;

					//**********СТАВЬ Туда
					for ( i1=1; i1<=2 ;  i1++) for ( j1=1; j1<=16;  j1++) LLWasLines[i1][j1]=LWasLines[i1][j1];
					// The piece counters are also restored for each cell, because a placement
					// below decrements one.
					LCh1=Ch1;
					LCh2=Ch2;
					Bo=true;
					// From depth 3, a placement is searched only where OprLineX reports a
					// completed line of occupied points, or while nothing has been scored yet.
					// That keeps at least one placement per level.
					if (It>=3) Bo=(OprLineX(AA,i,j)!=0)|(Result[0]==-20);
					// Pieces are placed while LGang is at most 18 and moved from 19 on.
					if ((LGang<=18)&(AA[i][j]==0)&Bo) {
						// BB is a full copy of AA with Who placed at i,j.
						for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++)  BB[i1][j1]=AA[i1][j1];
						BB[i][j]=Who;
						if (Who==1) LCh1--;
						if (Who==2) LCh2--;

						// The line check uses this side's row of the copied record.
						Li=OprLine(  BB,i,j,LLWasLines[Who]);
						if ((Li!=0)&(LLWasLines[Who][Li]==0)) {//НАРИСОВАЛИ МЕЛЬНИЦУ
							LLWasLines[Who][Li]=Li;
							// Every opposing piece is tried as the capture, including pieces that
							// stand in a mill.
							for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++) if (BB[i1][j1]==Next) {
								//Ui6EM
								for ( i2=1; i2<=7 ;  i2++) for ( j2=1; j2<=7 ;  j2++)  CC[i2][j2]=BB[i2][j2];
								// CC is BB with one opposing piece removed.
								CC[i1][j1]=0;
								// The reply is searched with LGang one higher and the decremented
								// reserve counters.
								Res1=HodCo(Next,CC,LGang+1,LLWasLines,It+1,LCh1,LCh2);
								// Each level scores from its own side, so the child's score is
								// negated to read it from Who's side.
								Res1[0]=-Res1[0];
								Q=Result[0];
								// Depth bonus: 0.009 at It=1 and 0.001 at It=9. An earlier mill
								// therefore outranks the same score found deeper.
								W=(float)((10-It)*0.001);

								Res1[0]=Res1[0]+W;
								// A strictly better score makes this the best move and, at the top
								// level, resets NRe to 1, so the table drops older entries and
								// restarts with it. Equal scores are appended while fewer than 59
								// are stored. For example, two entries at 0.5 followed by 0.7
								// leave one entry holding 0.7.
								if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j;Result[3]=i1; Result[4]=j1;}
								//Формирование ТАБЛИЦЫ ИДеаoв
								if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
								// The table keeps at most 59 entries, and further ties are
								// dropped.
								if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
									Res[NRe]=Res1[0];
									RES [NRe][1]=i;  RES [NRe][2]=j;
									RES[NRe][3]=i1;  RES [NRe][4]=j1;
									NRe++;
								}
							}
						}
						else  {//VOOOOOOOOOOOobie NE NARISOVALI
							// No new mill. The opponent replies to BB as it is, and no depth bonus
							// is added.
							Res1=HodCo(Next,BB,LGang+1,LLWasLines,It+1,LCh1,LCh2);
							Res1[0]=-Res1[0];
							Q=Result[0];
							// Zeros in Result[3] and Result[4] mark that no capture follows this
							// placement.
							if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j; Result[3]=0; Result[4]=0; }
							//Формирование ТАБЛИЦЫ ИДеаoв
							if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
							if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
								Res[NRe]=Res1[0];
								RES[NRe][1]=i;  RES[NRe][2]=j;
								RES[NRe][3]=0;  RES[NRe][4]=0;
								NRe++;
							}
						}
					}
					// In the moving phase only Who's pieces are sources, and Can lists their
					// targets.
					if ((LGang>=19)&(AA[i][j]==Who)) {
						// Can returns 0,0 pairs once its list ends, so the loop below stops at the
						// first zero row.
						Res2=Can(Who,AA,i,j);
						k=1;
						// Res2 holds destination (row, column) pairs from index 1, ended by a 0.
						while (Res2[k]!=0) {
							for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++)  BB[i1][j1]=AA[i1][j1];
							// The source is emptied and the target filled in the copy before the
							// line check.
							BB[i][j]=0;
							BB[ Res2[k]][Res2[k+1]]=Who;
							Li=OprLine(BB,Res2[k],Res2[k+1],LLWasLines[Who]);
							//побежда-scm
							if ((It>=2)&(LLWasLines[Who][Li]==0)&(Li!=0)) {
								W=(float)((10-It)*0.001);

								// The early score uses the incoming LWasLines and counters, not
								// this level's updated copies.
								Result[0]=Look(Who,BB,LGang,Ch1,Ch2,LWasLines)+1+W;
								return Result;
							}
							if ((Li!=0)&(LLWasLines[Who][Li]==0)) {     //НАРИСОВАЛИ МЕЛЬНИЦУ
								// The new line is recorded in this level's copy before the
								// captures are searched.
								LLWasLines[Who][Li]=Li;
								// As in the placing phase, each opposing piece is tried as the
								// capture.
								for ( i1=1; i1<=7 ;  i1++) for ( j1=1; j1<=7 ;  j1++) if (BB[i1][j1]==Next) {
									//Ui6EM
									for ( i2=1; i2<=7 ;  i2++) for ( j2=1; j2<=7 ;  j2++) CC[i2][j2]=BB[i2][j2];
									CC[i1][j1]=0;
									// If the opponent keeps two or fewer pieces after the capture,
									// the score is 19 and no deeper search runs.
									if (Kols(Next,CC)<=2) Res1[0]=19;
									else {
										// In the moving phase Ch1 and Ch2 pass through unchanged,
										// because no piece is placed.
										Res1=HodCo(Next,CC,LGang+1,LLWasLines,It+1,Ch1,Ch2);
										Res1[0]=-Res1[0];
									}
									Q=Result[0];
									W=(float)((10-It)*0.001);
									Res1[0]=Res1[0]+W;
									// A move with capture stores the source in [1],[2], the target
									// in [3],[4] and the captured cell in [5],[6].
									if (Res1[0]>Q) { Result[0]=Res1[0]; Result[1]=i;  Result[2]=j;Result[3]=Res2[k];  Result[4]=Res2[k+1];  Result[5]=i1; Result[6]=j1;}
									//Формирование ТАБЛИЦЫ ИДеаoв
									if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
									if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
										Res[NRe]=Res1[0];
										RES[NRe][1]=i;  RES[NRe][2]=j;
										RES[NRe][3]=Res2[k];  RES[NRe][4]=Res2[k+1];
										RES[NRe][5]=i1;  RES[NRe][6]=j1;
										NRe++;
									}
								}

							}
							else {
								//обычный
								//Ui6EM
								Res1=HodCo(Next,BB,LGang+1,LLWasLines,It+1,Ch1,Ch2);
								// An ordinary move is negated the same way, but gets no depth
								// bonus.
								Res1[0]=-Res1[0];
								Q=Result[0];
								if ( Res1[0]>Q) {
									Result[0]=Res1[0];
									Result[1]=i;  Result[2]=j; Result[3]=Res2[k]; Result[4]=Res2[k+1];
									Result[5]=0;  Result[6]=0;
								}
								//Формирование ТАБЛИЦЫ ИДеаoв
								if ((NRe>1)&(Res1[0]>Q)&(It==1))  NRe=1;
								if ((NRe<60)&(Res1[0]>=Q)&(It==1)) {
									Res[NRe]=Res1[0];
									RES[NRe][1]=i;  RES[NRe][2]=j;
									RES[NRe][3]=Res2[k]; RES[NRe][4]=Res2[k+1];
									RES[NRe][5]=0;  RES[NRe][6]=0;
									NRe++;
								}
							}
							// k steps over one row, column pair.
							k+=2;
						}
					}
				}
				// Only at the top level, and only when some move was scored, is a tied move chosen
				// at random.
				if ((It==1)&(Result[0]!=-20)) {
					// NRe pointed at the next free slot, so it drops by one to become the count.
					NRe--;
					if (NRe>=2) {
						// After the decrement NRe is the count of tied best moves, and one of them
						// is picked uniformly from 1..NRe.
						i=(byte) ((Math.random()*(NRe))+1);
						// The chosen entry replaces the whole result, so the returned score and
						// move always belong together.
						Result[0]=Res[i];
						for ( l=1; l<=6;  l++)  Result[l]=RES[i][l];
					}
				}
				// Below the top level a score still at -20 is reported as -19.
				if ((It>=2)&(Result[0]==-20)) Result[0]=-19;
			}      //*************************************ot CONEC RaSSMOTRENIJa
			else {
				// At the depth limit the position is scored for Who with the current counters and
				// line record.
				Result[0]=Look(Who,AA,LGang,Ch1,Ch2,LWasLines);
			}
			return Result;

		}

		/**
		 * Draws page N onto BMIn: 1 main menu, 2 top five, 3 game board and its state machine, 8
		 * about page. Page 3 also advances the game and requests its own redraws.
		 */
		public Bitmap DrawPage(Bitmap BMIn, byte N) {
			byte i, j;

			// Most drawing goes through CVMill, and the text helpers return the bitmap, which is
			// assigned back to BMIn.
			Canvas CVMill = new Canvas(BMIn);
			Paint P1 = new Paint();
			P1.setAntiAlias(true);
			P1.setDither(true);
			P1.setFilterBitmap(true);

			if (N == 1) { // Первая
				// Showing the menu ends any after-game state, so Menu on the top five goes back to
				// the menu again.
				FlagAfterGame = false;

				// Background, caption and icons are drawn at their pre-scaled sizes, without
				// rectangles.
				CVMill.drawBitmap(BMBG, 0, 0, null);               
				CVMill.drawBitmap(BMCaption, aCaption, bCaption, null); 
				CVMill.drawBitmap(BMWTEarth, aEarth, bEarth, null); 

				CVMill.drawBitmap(BMHelp, aHelp, bHelp, null); 
				CVMill.drawBitmap(BMStat, aStat, bStat, null); 
				CVMill.drawBitmap(BMKeyL, aKeyL, bKeyL, null); 
				// The star and lamp go into BMDraw, which is the BMIn that onDraw passes here.
				BMDraw = ShowAcc(BMDraw, GAMES.AcOpen); 

				if (Slow == true) {	   
					CVMill.drawBitmap(BMMill01, aMill, bMill, null);
				}

				// Frames 2 to 10 exist only when Slow is false, because LoadMenu builds them only
				// then.
				if (Slow == false) {
					if (NMill == 1) CVMill.drawBitmap(BMMill01, aMill, bMill, null);
					if (NMill == 2) CVMill.drawBitmap(BMMill02, aMill, bMill, null);
					if (NMill == 3) CVMill.drawBitmap(BMMill03, aMill, bMill, null);
					if (NMill == 4) CVMill.drawBitmap(BMMill04, aMill, bMill, null);
					if (NMill == 5) CVMill.drawBitmap(BMMill05, aMill, bMill, null);
					if (NMill == 6) CVMill.drawBitmap(BMMill06, aMill, bMill, null);
					if (NMill == 7) CVMill.drawBitmap(BMMill07, aMill, bMill, null);
					if (NMill == 8) CVMill.drawBitmap(BMMill08, aMill, bMill, null);
					if (NMill == 9) CVMill.drawBitmap(BMMill09, aMill, bMill, null);
					if (NMill == 10) CVMill.drawBitmap(BMMill10, aMill, bMill, null);

					// NMill steps from 1 to 10 and wraps back to 1.
					NMill = NMill + 1;
					if (NMill >= 11) NMill = 1; 
				}

				// The four menu buttons use the rectangles scaled by RecountXY, and their labels
				// come from the language.
				BMIn = DrawButton(BMIn, aBtnPlay, bBtnPlay, cBtnPlay, dBtnPlay, GetStr("L_Play_",W_L), "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, aBtnAbout, bBtnAbout, cBtnAbout, dBtnAbout, GetStr("L_About_",W_L), "", "", "red", 0, true);     
				BMIn = DrawButton(BMIn, aBtnTop, bBtnTop, cBtnTop, dBtnTop, GetStr("L_Top5_",W_L), "", "", "red", 0, true);
				BMIn = DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, GetStr("L_Exit_",W_L), "", "", "red", 0, true);

				// The flag and the sound icon are stretched into their rectangles. The sound icon
				// shows the current O_SoundW state.
				CVMill.drawBitmap	(BMFlag, null, new Rect(aFlag, bFlag, cFlag, dFlag), P1);
				if (O_SoundW == true) {	   
					CVMill.drawBitmap(BMSoundY, null, new Rect(aSound, bSound, cSound, dSound), P1);
				}
				if (!O_SoundW) {
					CVMill.drawBitmap(BMSoundN, null, new Rect(aSound, bSound, cSound, dSound), P1);
				}
				// In animated mode the page redraws itself every 10 ms, cycling NMill through
				// frames 1 to 10.
				if (!Slow) {
					try 	{Thread.sleep(10);} catch(InterruptedException e) {}
					invalidate();
				}
			}

			// The top five is drawn from Cham, which LoadChampions and the record insertion keep
			// filled.
			if (N == 2) { // 5 чемпионов

				CVMill.drawBitmap(BMBG, 0, 0, null);          
				CVMill.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), P1);

				BMIn =  GAMES.MyWrite3D(BMIn, GetStr("L_Top5_",W_L), P(80), MainColor, 0, Wi, bRamkaX + P(120), (byte)4);

				// Five rows 60 units apart from 270 below the frame. The name is left-aligned and
				// the score right-aligned between x 60 and x 420.
				for (i = 1; i <= 5; i++) {
					BMIn = GAMES.MyWrite(BMIn, Cham[i][1], P(28), Color.argb(255,255,128,64), P(60), P(420), bRamkaX + P(270) + P(60) * (i - 1), (byte)5);
					BMIn = GAMES.MyWrite(BMIn, Cham[i][2], P(28), Color.argb(255,255,128,64), P(60), P(420), bRamkaX + P(270) + P(60) * (i - 1), (byte)6);
				}

				BMIn = DrawButton(BMIn, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L), "", "", "red", 0, true);
			}

			// The game page, which is also the game engine. It resets on a new game, finishes
			// landed flights, animates flights, runs the computer's turn and starts the computer's
			// captures, asking for each next frame with invalidate.
			if (N == 3) { // игра
				boolean MyWin;

				// BMBGAll holds the background, the board and the line overlays, so one draw
				// replaces the whole previous frame.
				CVMill.drawBitmap(BMBGAll, 0, 0, null); 

				// Resets the whole game state once when a new game begins.
				if (Nachalo1) {
					Nachalo1 = false;	

					PredNich = false;

					SelI = 0;
					SelJ = 0;

					Move = false;
					O_Jump = false;

					WasMusik = false;

					// The game starts with the move counter at 1, nine pieces to place per side
					// and no captures.
					Gang = 1; 
					Chip1 = 9;
					Chip2 = 9; 
					ChipA = 9; 
					ChipB = 9;
					Oz = 0;

					Etap = 1;

					// Win, ScoreA and ScoreX are cleared, so the panel starts at zero.
					Win = 0; 
					ScoreA = 0;
					ScoreX = 0;
					// FHod alternates 1 and 2 between games; from its initial 1 the first game
					// gets 2, so the player moves first.
					FHod++; if (FHod >=3) FHod = 1;

					// Saving here persists the FHod just advanced.
					SaveChampions();

					// The side that moves first in this game.
					Hod = FHod;    

					// A 7x7 grid indexed from 1; the 24 points below are the playable positions,
					// everything else stays 9.
					for (i = 1; i <=7; i++)
						for (j = 1; j <=7; j++)
							A[i][j] = 9;

					// 0 - свободный пункт доски
					A[1][1] = 0;	    
					A[4][1] = 0;
					A[7][1] = 0;
					A[2][2] = 0;
					A[4][2] = 0;
					A[6][2] = 0;
					A[3][3] = 0;
					A[4][3] = 0;
					A[5][3] = 0;
					A[1][4] = 0;
					A[2][4] = 0;
					A[3][4] = 0;
					A[5][4] = 0;
					A[6][4] = 0;
					A[7][4] = 0;
					A[3][5] = 0;
					A[4][5] = 0;
					A[5][5] = 0;
					A[2][6] = 0;
					A[4][6] = 0;
					A[6][6] = 0;
					A[1][7] = 0;
					A[4][7] = 0;
					A[7][7] = 0;

					// Two players with line indices 1 to 16.
					for (i = 1; i <= 2; i++) 
						for (j = 1; j <= 2*7+2; j++) {
							// j runs to 2*7+2, which is 16, covering line numbers 1 to 16.
							WasLines[i][j] = 0;
						} 

					// A game started under the name "Tester-01" sends no start statistic.
					// Otherwise Stat[1] is set and sent.
					if (!(NewName.equals("Tester-01"))) {
						GAMES.NullStat();
						GAMES.Stat[1] = 1;
						GAMES.ServerWriteStat3(GAMES.Stat);
					}
				}

				// долгая игра с малой разницей в фишках - предлагается ничья
				MyWin = false;
				// Draw offer thresholds, e.g. Gang 85 with a difference of one piece makes the
				// offer, while Gang 110 or more always makes it.
				if (Gang >= 70 & Gang <= 79 & Math.abs(ChipA - ChipB) <= 0) MyWin = true;
				if (Gang >= 80 & Gang <= 89 & (Math.abs(ChipA - ChipB) <= 1)) MyWin = true;
				if (Gang >= 90 & Gang <= 99 & (Math.abs(ChipA - ChipB) <= 2)) MyWin = true;
				if (Gang >= 100 & Gang <= 109 & (Math.abs(ChipA - ChipB) <= 4)) MyWin = true;

				// From Gang 110 on, the draw offer is always made. Before that, only the
				// difference bands above make it.
				PredNich = Gang >= 110 | MyWin;

				// The unplaced reserves: slots 1 to Chip1 in the top strip and 1 to Chip2 in the
				// bottom strip.
				if (Chip1 != 0) {for (i=1; i<=Chip1; i++) CVMill.drawBitmap(BMChipB1, aChips1[i], bChips1[i], null);}
				if (Chip2 != 0) {for (i=1; i<=Chip2; i++) CVMill.drawBitmap(BMChipR1, aChips2[i], bChips2[i], null);}

				// The board pieces are drawn after the reserves.
				BMIn = DrawChips(BMIn, A);
				// снятые фишки
				if (ChipA != 9) {for (i=9; i>=ChipA + 1; i--) CVMill.drawBitmap(BMChipR1, aChips1[i], bChips1[i], null);}
				// Captured pieces fill the strips from slot 9 down, with the captured side's
				// colour: red in the top strip and blue in the bottom.
				if (ChipB != 9) {for (i=9; i>=ChipB + 1; i--) CVMill.drawBitmap(BMChipB1, aChips2[i], bChips2[i], null);}
				// The panel runs every frame and recomputes the score while Move is false.
				BMIn = DrawInfo(BMIn);

				// The button shows resign during play, draw while a draw is offered, and the game
				// result once Win is set.
				if (Win == 0 & !PredNich) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_Sdat_",W_L), "", "", "red", 0, true);
				if (Win == 0 & PredNich) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_Nih_",W_L), "", "", "red", 0, true);
				// After a result the button shows the end label, and a tap then leaves the game.
				if (Win >= 1) BMIn = DrawButton(BMIn, aBtnGame, bBtnGame, cBtnGame, dBtnGame, GetStr("L_OzGame_",W_L), "", "", "red", 0, true);

				// фишка долетела
				if (Move & x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) {
					// A landed normal move writes the piece, checks for a new mill and either
					// starts a capture or passes the turn.
					if (Etap == 1) {
						Move = false;
						// The target cell gets its piece only on landing, so it stays empty on the
						// board during the flight.
						A[SelI][SelJ] = Savei1;
						byte Li = OprLine(A, SelI, SelJ, WasLines[Hod]);
						// A line counts as a mill only once per player per game: it is recorded in
						// WasLines and never cleared until the next game starts.
						if (Li != 0 & WasLines[Hod][Li] == 0) { // новая мельница - снимаем фишку
							// Etap 2 keeps the same side to move, so it can capture.
							Etap = 2;
							WasLines[Hod][Li] = Li;
							// The line overlays are redrawn into BMBGAll, so the new mill shows
							// from the next frame on.
							CreateBGAll();
							Zv_Sound(S_Line);
						}
						else {
							// Hod toggles between 1 (computer) and 2 (player); 0 means the game is
							// over.
							Hod++; if (Hod >= 3) Hod = 1;
							// The clock is drawn into this frame before the computer's search runs
							// on the next one, so it is on screen while the search runs.
							if (Hod == 1) CVMill.drawBitmap(BMClock, null, new Rect(aPole + (cPole - aPole) / 2 - P(15), bPole + (dPole - bPole) / 2 - P(15),
									aPole + (cPole - aPole) / 2 + P(15), bPole + (dPole - bPole) / 2 + P(15)), P1);
							// Before the player's turn, a depth-2 search for the player tests
							// whether the player can still move or is lost.
							if (Hod == 2 & Gang >= 18) {
								ItMax = 2;
								// & binds tighter than |, so the piece-count test needs Gang >= 18
								// while the score test does not. Gang + 1 is used because Gang is
								// incremented only after this block.
								if ((int) HodCo((byte)2, A, Gang + 1, WasLines, 1, Chip1, Chip2)[0] <= -19 | Kols((byte)2, A) <= 2 & Gang >= 18) {
									Win = 1;
									Hod = 0;
								}
							}
						}
						// The target is cleared so the next move starts fresh.
						SelI = 0;
						SelJ = 0;
						// Gang counts placements and moves. A capture alone does not advance it.
						Gang++;
						// The next frame runs the computer's turn or waits for the player.
						invalidate();
					}
					// Etap 1 clears Move on landing, so this capture branch cannot also run in the
					// same pass.
					if (Etap == 2 & Move) {
						Move = false;
						// The capture counter of the side that captured is lowered before the turn
						// passes.
						if (Hod == 1) ChipA--;
						if (Hod == 2) ChipB--;
						Hod++; if (Hod >= 3) Hod = 1;
						if (Hod == 1) CVMill.drawBitmap(BMClock, null, new Rect(aPole + (cPole - aPole) / 2 - P(15), bPole + (dPole - bPole) / 2 - P(15),
								aPole + (cPole - aPole) / 2 + P(15), bPole + (dPole - bPole) / 2 + P(15)), P1);
						// Back to normal moves for the side now to move.
						Etap = 1;
						if (Hod == 2 & Gang >= 19) {
							ItMax = 2;
							// In the capture stage Gang is not incremented, so the current Gang
							// and the threshold 19 are used.
							if ((int) HodCo((byte)2, A, Gang, WasLines, 1, Chip1, Chip2)[0] == -20 | Kols((byte)2, A) <= 2 & Gang >= 19) {
								Win = 1;
								Hod = 0;
							}
						}
						// The redraw continues the game after the capture.
						invalidate();
					}
					// Pieces and captures are drawn again over the frame, because the landing
					// changed the board after the first draw.
					BMIn = DrawChips(BMIn, A);
					if (ChipA != 9) {for (i=9; i>=ChipA + 1; i--) CVMill.drawBitmap(BMChipR1, aChips1[i], bChips1[i], null);}
					if (ChipB != 9) {for (i=9; i>=ChipB + 1; i--) CVMill.drawBitmap(BMChipB1, aChips2[i], bChips2[i], null);}
					BMIn = DrawInfo(BMIn);
					// A landing frame ends here, without running the flight or the computer-turn
					// blocks below.
					return BMIn;
				}

				if (Move) {  //да ходка
					// Each frame moves the piece (O_Speed-1)*10+1 pixels along its longer axis,
					// e.g. O_Speed 1 gives 1 pixel and O_Speed 3 gives 21; the loop stops on the
					// target so the piece never overshoots.
					for (i = 1; i <= (O_Speed-1) * 10 + 1; i++) {
						// The shorter coordinate is recomputed from the start point with integer
						// division, e.g. from (0,0) to (100,40) at x = 50 gives y = 40*50/100 =
						// 20. The divisor is never zero because a flight with from == to is caught
						// by the arrival check above before this loop runs.
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1 - y_FlyFrom1) & x_FlyTo1 >= x_FlyFrom1) {x_Fly1++; y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)*(x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) >= Math.abs(y_FlyTo1 - y_FlyFrom1) & x_FlyTo1 < x_FlyFrom1) {x_Fly1--; y_Fly1 = y_FlyFrom1 + (y_FlyTo1 - y_FlyFrom1)*(x_Fly1 - x_FlyFrom1) / (x_FlyTo1 - x_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1 - y_FlyFrom1) & y_FlyTo1 >= y_FlyFrom1) {y_Fly1++; x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)*(y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);}
						if (Math.abs(x_FlyTo1 - x_FlyFrom1) < Math.abs(y_FlyTo1 - y_FlyFrom1) & y_FlyTo1 < y_FlyFrom1) {y_Fly1--; x_Fly1 = x_FlyFrom1 + (x_FlyTo1 - x_FlyFrom1)*(y_Fly1 - y_FlyFrom1) / (y_FlyTo1 - y_FlyFrom1);}
						if (x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) break;
					}

					// The flying chip is blue for the computer and red for the player, drawn at
					// its current position.
					if (Savei1 == 1) CVMill.drawBitmap(BMChipB1, x_Fly1, y_Fly1, null);
					if (Savei1 == 2) CVMill.drawBitmap(BMChipR1, x_Fly1, y_Fly1, null);

					if (!(x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1)) {
						// The sleep runs in the draw pass, so each step lasts at least 3 ms plus
						// drawing time.
						try {Thread.sleep(3);} catch(InterruptedException e) {} 
						invalidate();
						return BMIn;
					}
					else if (x_Fly1 == x_FlyTo1 & y_Fly1 == y_FlyTo1) {invalidate();return BMIn;}
				}

				// Search depth: 2 on the first move, 6 while placing, 5 while moving, 4 when a
				// side has three pieces and O_Jump is set.
				if (Hod == 1 & Etap == 1 & !Move) {  // ход компьютера
					// Depth is set by phase. The first move of a game is capped at 2 just below.
					if (Gang <= 18) ItMax = 6;
					if (Gang >= 19) {
						ItMax = 5;
						if ((Kols((byte)1, A) == 3 | Kols((byte)2, A) == 3) & O_Jump) {
							ItMax = 4;
						}
					}   			 

					if (Gang == 1) ItMax = 2;

					// The computer is side 1. The search starts at depth 1 with the live board,
					// counters and line record.
					float[] Resu = HodCo((byte)1, A, Gang, WasLines, 1, Chip1, Chip2);
					Oz = Resu[0];

					// -20 means the computer found no move. Two or fewer computer pieces in the
					// moving phase also lose. Either way the player wins.
					if (Oz == -20 | Kols((byte)1, A) <= 2 & Gang >= 19) {
						Win = 2;
						Hod = 0;
						invalidate();
						return BMIn;
					}
					// Each computer move plays the click sound.
					if (Win == 0) Zv_Sound(S_Click); 

					// Resu layout differs by phase: when moving, [1],[2] is the source, [3],[4]
					// the target and [5],[6] the piece to remove; when placing, [1],[2] is the
					// target and [3],[4] the removal.
					if (Gang >= 19) {	
						// In the moving phase the target, the capture and the source come from
						// different slots of Resu.
						SelI = (byte) Resu[3];
						SelJ = (byte) Resu[4];
						OutI = (byte) Resu[5];
						OutJ = (byte) Resu[6];

						FroI = (byte) Resu[1];
						FroJ = (byte) Resu[2];
					}

					// While placing, Resu[1],[2] is the point and Resu[3],[4] the capture, with no
					// source cell.
					if (Gang <= 18) {
						SelI = (byte) Resu[1];
						SelJ = (byte) Resu[2];
						OutI = (byte) Resu[3];
						OutJ = (byte) Resu[4];
					}

					if (Gang <= 18) {		 
						// The piece leaves reserve slot Chip1, then Chip1 drops, so the slot index
						// always equals the pieces left in reserve.
						x_FlyFrom1 = aChips1[Chip1];
						y_FlyFrom1 = bChips1[Chip1];
					}
					// The reserve count drops when the flight starts, so the slot just left stays
					// empty while the piece flies.
					if (Gang <= 18) Chip1--;
					// Every computer move lands on the pixel corner of its target cell.
					x_FlyTo1 = aChips[SelI][SelJ];
					y_FlyTo1 = bChips[SelI][SelJ];
					if (Gang >= 19) {		
						x_FlyFrom1 = aChips[FroI][FroJ];
						y_FlyFrom1 = bChips[FroI][FroJ];	
						// The source point is cleared before the flight; the target is written
						// from Savei1 only on landing.
						A[FroI][FroJ] = 0;
					}
					// Setting Move hands the next frames to the flight block, and Savei1 1 marks
					// the piece as the computer's.
					Move = true;
					x_Fly1 = x_FlyFrom1; y_Fly1 = y_FlyFrom1;
					Savei1 = 1;
					invalidate();
				}

				if (Hod == 1 & Etap == 2 & !Move) { // компьютер снимает фишку
					// The removed piece leaves the board at once and flies to captured slot ChipA;
					// ChipA is decremented on landing, so captured pieces fill slots 9 down to
					// ChipA + 1.
					A[OutI][OutJ] = 0;

					// The removed piece flies from its cell to the next free capture slot of the
					// top strip.
					x_FlyFrom1 = aChips[OutI][OutJ];
					y_FlyFrom1 = bChips[OutI][OutJ];
					x_FlyTo1 = aChips1[ChipA]; 
					y_FlyTo1 = bChips1[ChipA];
					x_Fly1 = x_FlyFrom1; y_Fly1 = y_FlyFrom1;
					// Savei1 2 draws the flying capture in red, the player's colour.
					Savei1 = 2;
					Move = true;
					invalidate();
				}
			}

			// The about page: version, date, author, a link, the thank-you button, two logos, the
			// memory class and Menu.
			if (N == 8) { // О программе	  	
				// The displayed link is picked by N_Link, which the About tap chose at random.
				String LinkA = L_Link12;
				if (N_Link == 2) LinkA = L_Link22;
				String VG = Version_G;

				if (GAMES.Demo)  VG = VG + " Demo";

				CVMill.drawBitmap(BMBG, 0, 0, null);               
				CVMill.drawBitmap(BMRamka1, null, new Rect(aRamkaX, bRamkaX, cRamkaX, dRamkaX), P1);
				CVMill.drawBitmap(BMCaption, null, new Rect(aAbCap, bAbCap, cAbCap, dAbCap), P1);

				// These sizes use (int)(30*KK), which truncates, not P, which rounds.
				BMIn = GAMES.MyWrite3D(BMIn, VG, (int) (30 * KK), Color.RED, 0, Wi, bAbVer, (byte)1);    
				BMIn = GAMES.MyWrite3D(BMIn, L_Date[W_L], (int) (30 * KK), Color.BLUE, 0, Wi, bAbDate, (byte)1);
				BMIn = GAMES.MyWrite3D(BMIn, L_Me[W_L], (int) (30 * KK), Color.RED, 0, Wi, bAbMe, (byte)1);

				BMIn = GAMES.MyWriteUL(BMIn, LinkA, (int) (16 * KK), Color.BLUE, 0, Wi, bAbLink1, (byte)1);
				BMIn = DrawButton(BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_",W_L), "", "", "red", 0, true);

				CVMill.drawBitmap(BMFirma, null, new Rect(aAbFirma, bAbFirma, cAbFirma, dAbFirma), P1);
				CVMill.drawBitmap(BMIcon, null, new Rect(aAbIcon, bAbIcon, cAbIcon, dAbIcon), P1);

				// The memory class reported by ActivityManager, in megabytes, is printed near the
				// frame bottom.
				ActivityManager actManager = (ActivityManager) MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
				int memClass = actManager.getMemoryClass();

				BMIn = GAMES.MyWrite(BMIn, String.valueOf(memClass)+" Mb", P(16), Color.RED, 0, Wi, dRamkaX - P(50), (byte)4);

				BMIn = DrawButton(BMIn, aMenuDown, bMenuDown, cMenuDown, dMenuDown, GetStr("L_Menu_",W_L), "", "", "red", 0, true);
			}

			return  BMIn; 
		}

   /**
    * Draws account page N over BMIn: 22 is game info, 23 the top ten, 24 DiDs; the background and
    * the Ok button are drawn for any N.
    */
   public Bitmap DrawAccount( Bitmap BMIn, int N )
   {

      // The canvas and the text helpers draw into BMIn, and the helpers' returned bitmap replaces
      // BMIn.
      Canvas c = new Canvas(BMIn);

      Paint paint = new Paint();
      paint.setAntiAlias	( true );
      paint.setDither	( true );
      paint.setFilterBitmap	( true );

int y;
	// Column edges for the table pages. Page 22 uses slots 0 to 2, and page 23 uses 0 to 6.
	int [] W = new int[ 10 ];

Bitmap BMArrow;
// The account background is decoded again on every frame of these pages.
Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
c.drawBitmap(bgBitmap,null,new Rect(0,0,Wi,Hi),paint);

// The heading is centred across the width at P(30).
BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcClub1_", W_L),P(30),Color.YELLOW,0,Wi
,P(30),(byte)4);


   // Page 24 gets only the Pr arrow and pages below 22 only the Ne arrow; pages 22 and 23 get
   // both.
   if ( N>=22)
   {
	BMArrow = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
	c.drawBitmap(BMArrow,null,new Rect(aBtnPr,bBtnPr,cBtnPr,dBtnPr),paint);
   }
   if ( N<=23)
   {
	BMArrow = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
	c.drawBitmap(BMArrow,null,new Rect(aBtnNe,bBtnNe,cBtnNe,dBtnNe),paint);
   }


// Page 22 reads the account's game record and place from the server every time it is drawn.
if (N==22)
{// Game info of the account

	// d is the text inset, rH the row height and TH the baseline offset inside a row.
	int d = P(10),rH = P(60),TH = P(38);

   // Two columns: labels from W[0] to W[1] and values from W[1] to W[2].
   W[0] = P(10); 
   W[1] = Wi/2; 
   W[2] = Wi-P(10); 
   y=P(150);

	// The game record must be read first, because the place lookup below takes its rating.
	MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
	// InfoGGood1 follows the game record read, and InfoGGood2 follows the place lookup.
	boolean InfoGGood1 = false,InfoGGood2 = false;
	if (MILL0.WTGood)
		InfoGGood1 = true;
   // "-" stays when the place lookup fails or is never tried.
   String Place = "-";

	if (InfoGGood1 )
	{
		// The place is looked up with the rating just read.
		Place = GAMES.UsersReadPlace(MILL0.AcGame.Rating,GAMES.AcGameID);
		if (GAMES.WTGood
			) 
		{
			// Reached only when GAMES.WTGood is set; Place must then be an integer string, or
			// parseInt throws NumberFormatException.
			MILL0.AcGame.Place = Integer.parseInt(Place);
			InfoGGood2 = true;
		}
	}

BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcInfoG_", W_L),P(25),Color.YELLOW,0,Wi
,P(70),(byte)4);

	// Six rows stacked from y, each rH tall; row i spans y+rH*i to y+rH*(i+1), with fill
	// alternating by parity.
	for (int i=0;i<=5;i++)
		{

if (i%2==1)
GAMES.Gradient( BMIn , 255,100,100, 255,255,255, W[0], y+rH*i,W[2],y+rH*(i+1) );
if (i%2==0)
GAMES.Gradient( BMIn , 255,255,100, 255,255,255, W[0], y+rH*i,W[2],y+rH*(i+1) );
		paint.setColor(	Color.argb(255,128,0,0)	);
		paint.setStyle(Paint.Style.STROKE);
		// The +1 on the right and bottom edges makes adjacent row frames share a line.
		c.drawRect(W[0],rH*i+y,W[2]+1,rH*(i+1)+y+1,paint);
		paint.setStyle(Paint.Style.FILL);

		// Row 0 shows the game name from L_Game in place of a server value.
		if (i==0)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcGame_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Game
			if (i==0)
BMIn = (GAMES.MyWrite3D(BMIn ,L_Game[W_L], P(28)
,Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6));
			if (i==1)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcPlayer_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Player
			if (i==2)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcRating_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Rating
			if (i==3)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcPlace_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5)); //  Place
			if (i==4)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcKons_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5));
			if (i==5)
BMIn = (GAMES.MyWrite3D(BMIn ,GetStr("L_AcBest_", W_L)+":",P(28),Color.RED,W[0]+d,W[1],rH*i+y+TH,(byte)5));

		// Values show only when the game read succeeded, the nick is non-empty and AcOpen is at
		// least 2.
		boolean InfoGGood = InfoGGood1 & !GAMES.AcUser.Nick.equals("");
		// The values are written only for a logged-in account with a non-empty nick and a
		// successful read.
		if (GAMES.AcOpen>=2 & InfoGGood)
		{

		if (i==1)
BMIn = (GAMES.MyWrite3D(BMIn ,GAMES.AcUser.Nick,P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Player
		if (i==2)
BMIn = (GAMES.MyWrite3D(BMIn ,GAMES.PlusZero2(MILL0.AcGame.Rating),P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Rating
		if (i==3)
BMIn = (GAMES.MyWrite3D(BMIn ,Place,P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6)); //  Place
		if (i==4)
BMIn = (GAMES.MyWrite3D(BMIn ,""+MILL0.AcGame.Kon,P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6));
		if (i==5)
BMIn = (GAMES.MyWrite3D(BMIn ,""+MILL0.AcGame.Best,P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6));

		}

		// Depends only on the place lookup, so it is drawn even when the game read succeeded.
		if (i>0 & !InfoGGood2)
BMIn = GAMES.MyWrite3D(BMIn ,"No Connect",P(28),Color.RED,W[1],W[2]-d,rH*i+y+TH,(byte)6);

	}
} // N22

// Page 23 reads the top ten for this game from the server every time it is drawn.
if (N==23)
{// Top10

	// Rows are 50 high here, against 60 on page 22.
	int d = P(10),rH = P(50),TH = P(32);

   W[0] = P(10);
   W[1] = P(50);
   W[2] = P(260);
   // W[3] to W[6] are equal, so the j loop below draws three real cells per row and the rest
   // collapse at the right edge; j+1 reaches 6, so W needs at least 7 entries.
   W[3] = Wi-P(10);
W[4] = Wi-P(10);
W[5] = Wi-P(10);
W[6] = Wi-P(10);
   y=P(150);


	// A failed read leaves InfoGGood1 false, and every row then shows "No Connect".
	GAMES.UsersReadTop10(GAMES.AcGameID);
	boolean InfoGGood1 = false;
	if (GAMES.WTGood)
		InfoGGood1 = true;

BMIn = GAMES.MyWrite3D(BMIn ,GetStr("L_AcTop10R_", W_L),P(24),Color.YELLOW,0,Wi
,P(70),(byte)4); //  Top10



	// Row 0 is the header and rows 1 to 10 use AcTop10[1..10], so AcTop10 needs at least 11
	// entries.
	for (int i=0;i<=10;i++)
	{



// The header row is tinted differently from the alternating body rows.
if (i==0)
GAMES.Gradient( BMIn , 255,100,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
if (i>0 & i%2==1)
GAMES.Gradient( BMIn , 100,255,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
if (i>0 & i%2==0)
GAMES.Gradient( BMIn , 255,255,100, 255,255,255, W[0], y+rH*i,W[6],y+rH*(i+1) );
		paint.setColor(	Color.argb(255,128,0,0)	);
		paint.setStyle(Paint.Style.STROKE);
// Each row frames six cells. Only three have width, because W[3] to W[6] share one value.
for (int j=0;j<=5;j++)
		c.drawRect(W[j],rH*i+y,W[j+1]+1,rH*(i+1)+y+1,paint);
		paint.setStyle(Paint.Style.FILL);

// The header shows the number sign, nick and rating column titles.
if (i==0)
BMIn = GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn 
,"№",P(22),Color.argb(255,128,0,0),W[0],W[1],rH*i+y+TH,(byte)4),
GetStr("L_Ac1Nick_", W_L),P(22), Color.argb(255,128,0,0),W[1],W[2],rH*i+y+TH,(byte)4),
GetStr("L_AcRating_", W_L),P(22), Color.argb(255,128,0,0),W[2],W[3],rH*i+y+TH,(byte)4);

		// Entries with an empty nick leave their row blank.
		if (i>=1)
		if ( !GAMES.AcTop10[i].Nick.equals("") & InfoGGood1 )
BMIn = GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn 
,""+i+".",P(22), Color.RED,W[0],W[1],rH*i+y+TH,(byte)4),
GAMES.AcTop10[i].Nick,P(22)
,Color.RED,W[1]+d,W[2],rH*i+y+TH,(byte)5),
GAMES.PlusZero2(GAMES.AcTop10[i].Rating),P(22), Color.RED, W[2],W[3]-P(10),rH*i+y+TH,(byte)6);

// Without a successful read, each body row shows "No Connect" in the nick column.
if (i>=1 & !InfoGGood1)
BMIn = (GAMES.MyWrite(BMIn 
,"No Connect",P(22)
,Color.RED,W[1],W[2],rH*i+y+TH,(byte)6));


	}
} // N23

// Page 24 shows the DiDs balance with the top-up and licence purchase buttons.
if (N==24)
{// DiDs

BMIn = (GAMES.MyWrite3D(BMIn,"DiDs",P(24),Color.YELLOW,0,Wi,P(53+17),(byte)4));

// The two images are decoded on every draw.
Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.dids1);
c.drawBitmap(bmp,null,
new Rect(P(30),P(150),P(30)+P(64),P(150)+P(64)),paint);

bmp = BitmapFactory.decodeResource(getResources(),R.drawable.dids2);
c.drawBitmap(bmp,null,
new Rect(Wi/2-P(80),P(150),Wi/2+P(80),P(150)+P(160)),paint);


// R04 is shown as the balance, as read at login or after a bonus or purchase.
BMIn = (GAMES.MyWrite3D(BMIn,""+GAMES.AcUser.R04,P(44),Color.YELLOW,0,Wi,P(208+27),(byte)4));

// Top-up is enabled only for a logged-in account, and the touch handler checks the same condition.
BMIn = DrawButton(BMIn,aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1,GetStr("L_AcPopol_", W_L),"","","red",0
,
(boolean)(GAMES.AcOpen>=2)
);


// The purchase button is enabled under the same conditions that the purchase tap checks: no online
// licence, a non-zero price covered by R04 and an open account.
BMIn = DrawButton(BMIn,aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2,GetStr("L_AcBuyLic_", W_L),"","","red",0
,
(boolean)((!GAMES.LicOnLine & GAMES.Price!=0 & GAMES.AcUser.R04>=GAMES.Price & GAMES.AcOpen>=2))
);

// Owning the licence online shows only the bought message.
if (GAMES.LicOnLine)
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsBuyLic2_", W_L),P(18),Color.YELLOW,0,Wi,P(600),(byte)4));

// With no online licence and a negative price, none of these three messages is drawn.
if ((!GAMES.LicOnLine) & (GAMES.Price>0))
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicSt_", W_L)+" "+GAMES.Price+" DiDs",P(18),Color.YELLOW,0,Wi,P(600),(byte)4));



// A zero price with no online licence shows this third message.
if ((GAMES.LicOnLine==false) & (GAMES.Price==0))
	BMIn = (GAMES.MyWrite(BMIn,GetStr("L_AcDiDsLicRd_", W_L),P(18),Color.YELLOW,0,Wi,P(600),(byte)4));

}// N24
	// The Ok button is always drawn enabled.
	BMIn = DrawButton(BMIn,aBtnAc,bBtnAc,cBtnAc,dBtnAc,"Ok","","","red",0
,true);

    return BMIn; 
  }

		@Override
		protected void onDraw(Canvas canvas) {

			// W and H are read from the measured size in the two setup branches.
			int W,H;
			// This block runs for one frame only: it draws the wait screen, switches to mode -1
			// and requests another frame, so the slow setup in mode -1 starts after the wait
			// screen is already on display.
			if(PleaseWait) {
				// Mode -1 is the setup screen, which waits for the Full or Slow choice.
				Mode=-1;
				// The measured size is used directly, because Wi and Hi are not set until
				// LoadBitmaps.
				W = getMeasuredWidth(); H = getMeasuredHeight();
				String S = "Please Wait...";
				Paint paint = new Paint(); paint.setAntiAlias(true);
				paint.setDither(true); paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255, 200, 255, 200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.RED); paint.setTextSize(30);
				Rect bounds = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S, 0, S.length(), bounds);
				// The clock is decoded here, so it exists before LoadBitmaps runs.
				BMClock= BitmapFactory.decodeResource(getResources(), R.drawable.clock);
				canvas.drawBitmap(BMClock, W / 2 - 24, H/2 - 50, null);
				canvas.drawText(S, W/2-bounds.width()/2, H/2 - bounds.height()/2+50, paint);
				// PleaseWait is cleared, so later frames take the else branch.
				PleaseWait=false;
				invalidate();
			}else {
			// Setup screen. Each frame draws the two choice buttons and redoes the licence checks
			// and the first-run server work guarded by First. It stays until a touch sets Mode to
			// 1.
			if(Mode==-1) {
				W = getMeasuredWidth(); H = getMeasuredHeight();
				Paint paint = new Paint(); paint.setAntiAlias(true);
				paint.setDither(true); paint.setFilterBitmap(true);
				paint.setColor(Color.argb(255, 200, 255, 200));
				canvas.drawRect(0, 0, W, H, paint);
				paint.setColor(Color.argb(255, 255, 100, 100));
				// The buttons span 20–80% of the width, at 30–40% and 60–70% of the height. The
				// labels are centred at 35% and 65%.
				canvas.drawRect(W*2/10, H*3/10, W*8/10, H * 4/10, paint);
				canvas.drawRect(W * 2/10, H * 6/10, W*8/10, H * 7/10, paint);
				String S1 = "Full Version";
				String S2 = "Slow Version";
				paint.setColor(Color.WHITE);
				// Text size scales with width, for example W=1000 gives 72.
				paint.setTextSize(W * 36/500);
				Rect bounds1 = new Rect(0, 0, 0, 0);
				Rect bounds2 = new Rect(0, 0, 0, 0);
				paint.getTextBounds(S1, 0, S1.length(), bounds1);
				paint.getTextBounds(S2, 0, S2.length(), bounds2);
				canvas.drawText(S1, W / 2 - bounds1.width()/2, H * 35/100+bounds1.height()/2, paint);
				canvas.drawText(S2, W / 2 - bounds2.width()/2, H*65/100+bounds2.height()/2, paint);

				// S3 holds the status or warning text drawn below.
				String S3="";
				// The device string comes from GAMES.getDeviceName. The key check and the K1
				// layout both derive their code from it.
				GAMES.imei = GAMES.getDeviceName();
				GAMES.LicKeyY=LicKeyYYY;
				GAMES.LicKeyN=LicKeyNNN;

				if (First) {
					GAMES.N_G=N_G;
					GAMES.V_G=V_G;
					GAMES.L_G=L_G;
					GAMES.VGT=VGT;
					GAMES.X_G=74;
				}
				// Preferences and server links are loaded once. The setup frame repeats, and First
				// keeps these steps from running again.
				if (First) {
					LoadChampions();
					GAMES.ReadLinkWT(); GAMES.ReadLinkStat();
				}
				// The second argument is 1 only on the very first run, because OWasRun is set and
				// saved right after.
				if (First && (!(NewName.equals("Dev-Tester")))){
					// Any name other than "Dev-Tester" sends the start statistic. The second
					// argument is 0 for a repeat run.
					if (OWasRun){
						GAMES.ServerWriteStat1(1,0);
					}else{
						GAMES.ServerWriteStat1(1,1);
					}
				}
				// Both steps run on every setup frame, not only the first.
				OWasRun=true; SaveChampions();
				if (First) {
					//Начальная настройка аккаунта
					GAMES.AcOpen=1; GAMES.AcIsOnDisk=false;
					// The game id used in every account request for game records and the top ten.
					GAMES.AcGameID="anymi"; //Ид игры
					GAMES.Index=MILL0.Index; //Индекс настроек

					GAMES.AcGameOn=false; GAMES.ShowAdvKey=ShowAdvKeyL; //Ключ для шоуэдверт
					// ShowAdv, read here, is tested with the ad conditions after a game.
					GAMES.ReadShowAdv(); //Шоуэдверт
					// A stored account is checked on the server, and a valid one opens as AcOpen
					// 2.
					if (LoadAcc()) {
						GAMES.AcIsOnDisk = true;
						//На диске есть данные, проверим на сервере
						GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
						//Надо проверить, есть ли лицензии
						if (GAMES.ResultPOST.equals("0")) { GAMES.AcOpen = 2;
						}
						if (GAMES.ResultPOST.equals("0")) {  // Код возврата - нет ошибок?
							// The licence string is read only after a successful account read. It
							// must be at least 80 characters before the N_G-th character is
							// tested.
							String K = GAMES.UsersReadLics((N_G <= 80)); //Есть ли лицензия
							if ((K.length() >= 80) && GAMES.WTGood) {
								// Takes the N_G-th character (1-based) of the licence string. With
								// N_G=74 that is index 73, and the length check of 80 keeps it in
								// range.
								GAMES.LicOnLine = K.substring(N_G-1, N_G).equals("Y");
							}
						}
					}
					//Заполним Топ10
					for (int q = 1; q <= 10; q=q+1) GAMES.AcTop10[q] = new GAMES.TDiDTop10();
					// Each slot gets its own object, so page 23 can read AcTop10[1..10].Nick.
					GAMES.KeyNews = KeyNews; GAMES.ReadPay();
				}
				// Demo starts as true and is cleared only by LicStat 0 or 1 or by an online
				// licence.
				GAMES.Demo = true; if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
					GAMES.LicStat = 0;
				// ReadDemo is called whenever the key did not give LicStat 0.
				if (GAMES.LicStat!=0) GAMES.ReadDemo(); //Время жизни бесплатной версии
				// LicStat 0 or 1 clears Demo.
				if (GAMES.LicStat == 0) GAMES.Demo = false; if (GAMES.LicStat == 1) GAMES.Demo = false;
				// An online licence also clears Demo, whatever LicStat is.
				if (GAMES.LicOnLine) GAMES.Demo = false;
				// The licensed branch draws the status line at 12% of the height.
				if ((GAMES.LicStat <= 1) | GAMES.LicOnLine){
					S3="";
					// Moving AcOpen from 2 to 3 makes this account read run only once.
					if (GAMES.AcOpen == 2) {GAMES.AcOpen = 3; MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID); }
					if ((GAMES.LicStat==0) & GAMES.LicOnLine) S3="License: Online+Full";
					if ((GAMES.LicStat==1) & GAMES.LicOnLine) S3="License: Online+FreeWare";
					if ((GAMES.LicStat>=2) & GAMES.LicOnLine) S3="License: Online";
					if ((GAMES.LicStat==0) & !GAMES.LicOnLine) S3="License: Full";
					if ((GAMES.LicStat==1) & !GAMES.LicOnLine) S3="License: FreeWare";
					paint.setColor(Color.RED);
					paint.setTextSize(W * 36/500);
					paint.getTextBounds(S3, 0, S3.length(), bounds1);
					canvas.drawText(S3, W / 2 - bounds1.width()/2, H * 12/100+bounds1.height()/2, paint);
				}
				// The unlicensed branch plays the demo sound and draws a banner at 8% to 22% of
				// the height. A tap there opens GAMES.LinkPay.
				if ((GAMES.LicStat>=2) & !(GAMES.LicOnLine)) {
					// This runs on every setup frame drawn while unlicensed.
					Zv_Sound(S_DemoLi);
					S3 = ""; String S4="";
					if (GAMES.LicStat == 2) {S3 = "I can not license the game!"; S4 = "No Internet? Click me!";  }
					if (GAMES.LicStat == 3){ S3 = "The game is no longer freeware!"; S4 = "Click me!";   }
					paint.setColor(Color.argb(255, 255, 100, 100));
					canvas.drawRect(10, H * 8/100, W-10, H * 22/100, paint);
					paint.setColor(Color.WHITE);
					paint.setTextSize(W * 25/500);
					paint.getTextBounds(S3, 0, S3.length(), bounds1);
					paint.getTextBounds(S4, 0, S4.length(), bounds2);
					canvas.drawText(S3, W / 2 - bounds1.width()/2, H * 12/100+bounds1.height()/2, paint);
					canvas.drawText(S4, W / 2 - bounds2.width()/2, H*17/100+bounds2.height()/2, paint);
				}
			}else {

			// First is cleared only on the first frame after the mode leaves -1.
			if (First) {
				// The first frame after setup loads all screen bitmaps. LoadBitmaps can set Mode
				// to 0 on a small screen, overriding this 1.
				Mode = 1;
				LoadBitmaps();
				First = false;
				FirstInMenu = true;
			}

			//Рисуем
			if (((Mode!=0)&(Mode!=5)&(Mode!=6)&(Mode!=7)) & (Mode<20)) {
				// DrawPage draws pages 1, 2, 3 and 8. For other modes in this range it returns
				// BMDraw unchanged, and the later blocks then paint over it.
				BMDraw = DrawPage(BMDraw, Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				if (FirstInMenu) {
					FirstInMenu = false;
				}
			}
			// The world top ten screen, with the same one-frame delay before the read as Mode 9.
			if (Mode == 6) { // читается сайт
				BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				// The frame for state 1 is drawn first, and state 2 follows on the next frame.
				if (GAMES.WTState == 1) {
					GAMES.WTState = 2;
					invalidate();
				}
			}
			if (Mode == 7) { // отсылаются данные
				// DrawSend manages its own state changes and redraws.
				BMDraw = DrawSend(BMDraw);
				canvas.drawBitmap(BMDraw, 0, 0, null);

			}
			if (Mode == 9) { // читается статистика
				BMDraw = DrawStat(BMDraw, GAMES.WTState);
				canvas.drawBitmap(BMDraw, 0, 0, null);
				if (GAMES.WTState == 1) {
					GAMES.WTState = 2;
					invalidate();
				}
			}

			//Если попал ввод имени - то это после игры меняем на обработку рекорда
			if (Mode == 5) {
				// Mode 5 becomes 2 before the table is drawn, so this handling runs once.
				Mode = 2;
				// BB records whether the score entered the table. Only the first matching band
				// shifts the rows.
				boolean BB = false;
				// Inserts ScoreX into the five-slot table, which is 1-based and sorted from high
				// to low. A tie goes above the equal old score. Example: with 900,700,500,300,100
				// and ScoreX=700, the new entry takes slot 2, the old 700 moves to 3 and 100 drops
				// out. A score below Scores[5] is not inserted, and the bad sound plays.
				if (!(BB) & (ScoreX >= Scores[1])) {
					// A top score shifts rows 1 to 4 down one, and the old fifth row drops out.
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = Scores[2];
					Scores[2] = Scores[1];
					Scores[1] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = Cham[2][1];
					Cham[2][1] = Cham[1][1];
					Cham[1][1] = NewName;
				}
				// Each lower band shifts only the rows below its slot.
				if (!(BB) & ((ScoreX < Scores[1]) & (ScoreX >= Scores[2]))) {
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = Scores[2];
					Scores[2] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = Cham[2][1];
					Cham[2][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[2]) & (ScoreX >= Scores[3]))) {
					Scores[5] = Scores[4];
					Scores[4] = Scores[3];
					Scores[3] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = Cham[3][1];
					Cham[3][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[3]) & (ScoreX >= Scores[4]))) {
					Scores[5] = Scores[4];
					Scores[4] = ScoreX;
					BB = true;
					Cham[5][1] = Cham[4][1];
					Cham[4][1] = NewName;
				}
				if (!(BB) & ((ScoreX < Scores[4]) & (ScoreX >= Scores[5]))) {
					Scores[5] = ScoreX;
					BB = true;
					Cham[5][1] = NewName;
				}
				//Обновляем очки в таблице рекордов и сохраняем
				if (BB) {
					// Column 1 holds the names and column 2 the scores as text, so every row is
					// rewritten after a shift.
					Cham[1][2] = "" + Scores[1];
					// All five score texts are rewritten from Scores, so columns 1 and 2 stay
					// aligned after any shift.
					Cham[2][2] = "" + Scores[2];
					Cham[3][2] = "" + Scores[3];
					Cham[4][2] = "" + Scores[4];
					Cham[5][2] = "" + Scores[5];
				}
				// The table is saved only when it changed. The good or bad sound marks the
				// outcome.
				if (BB){ Zv_Sound(S_Good);SaveChampions();} else Zv_Sound(S_Bad);
				// FlagAfterGame makes Menu on the top five continue to Mode 7, which sends the
				// score online.
				FlagAfterGame = true;
				NewMesto = 0;
				// The top five is drawn at once in the same frame.
				BMDraw = DrawPage(BMDraw, Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
			}

			if (Mode == 11) {    //После ввода DiD-ключа и попытки его закодить
				if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
					// The sound plays only when the status actually changes. LicStat and Demo are
					// set either way.
					if (GAMES.LicStat != 0) Zv_Sound(S_Good); GAMES.LicStat = 0; GAMES.Demo = false;
				}else{GAMES.DiDKey = ""; if (GAMES.LicStat>=2) Zv_Sound(S_DemoLi);}
				// The outcome of the key check, including a cleared key, is persisted.
				SaveChampions();
				Mode = 1;  // перешли в меню
				invalidate();

			}
			// Account pages. DrawAccount draws 22, 23 and 24 and treats others in this range as
			// pages with only the shared items.
			if ((Mode>=22)& (Mode<=26)){ //Чатик и аккаунт
				BMDraw = DrawAccount(BMDraw,Mode);
				canvas.drawBitmap(BMDraw, 0, 0, null);
			}

			//Если пришли из меню в игру - продолжаем ее перерисовывать
			if ((Mode==1) & (MyStop==1)) //Если после включения переход - тоже надо рис
			{ canvas.drawBitmap(BMDraw, 0, 0, null); }
			// While MyStop is 2, the menu repaints the cached bitmap in the same way.
			if ((Mode==1) & (MyStop==2)) { canvas.drawBitmap(BMDraw, 0, 0, null);  }
			// The cached bitmap is shown until Move is set. Then MyStop is reset and a normal
			// redraw follows.
			if ((Mode==1) & (MyStop>=1) ){
				if (Move){
					MyStop=0; invalidate();
				}
			}
			// On screens below the design size, every frame draws the error page.
			if (Mode == 0) { BMDraw = DrawError(BMDraw);canvas.drawBitmap(BMDraw, 0, 0, null); }
			}}
		}
    	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
      // DoIt ensures that at most one tap zone acts on each touch. Every acting block clears it,
      // and invalidate runs only when one did.
      boolean DoIt=true;
      // Only ACTION_DOWN is handled. Moves and releases are ignored.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        touchX = event.getX();
        touchY = event.getY();
        // Any touch stops the menu from repainting its cached bitmap.
        MyStop=0;
    	int W = getMeasuredWidth(), H = getMeasuredHeight();                    

        // The two setup buttons match the rectangles drawn at 30% to 40% and 60% to 70% of the
        // height. Full sets Slow to false and Slow sets it to true.
        if (DoIt && Mode==-1 && touchX>W*2/10 && touchX<W*8/10 && touchY>H*3/10 && touchY<H*4/10)
          { DoIt=false;
            Slow=false; Zv_Sound(S_Click);  Mode=1;               	    	   
    	  }
        if (DoIt && Mode==-1 && touchX>W*2/10 && touchX<W*8/10 && touchY>H*6/10 && touchY<H*7/10)
          { DoIt=false;
            Slow=true; Zv_Sound(S_Click);  Mode=1;               	    	   
    	  }
        // The banner area opens the payment link only while the banner is showing: LicStat 2 or
        // more and no online licence.
        if (DoIt && Mode==-1 && touchX>10 && touchX<W-10 && touchY>H*8/100 && touchY<H*22/100 && GAMES.LicStat>=2) 
          {  if (!GAMES.LicOnLine)
    	      { DoIt=false;
			    Zv_Sound(S_Click);  
			    String url = GAMES.LinkPay;
  	  	        Intent i = new Intent(Intent.ACTION_VIEW);
 		        i.setData(Uri.parse(url));
 		        startActivity(i);      
      	      }
    	  }

	    // The account icon opens ModeAcc. At 21 it shows the form layout, and otherwise the last
	    // drawn account page.
	    if (DoIt && Mode==1 && touchX>aAcc && touchX<cAcc && touchY>bAcc && touchY<dAcc)
         {  DoIt=false; Zv_Sound(S_Click); 
            Mode=ModeAcc;
			if (Mode==21) {Ok12=1; setContentView(R.layout.macc);}
		 }
  		 
        if (DoIt && Mode==1 && touchX>aBtnExit && touchX<cBtnExit && touchY>bBtnExit && touchY<dBtnExit) 
          {  DoIt=false;
          	 // The exit status is Res.
          	 System.exit(Res);                  
    	  }  
 
        // Sound toggles and is saved at once. The click plays after the toggle, so it sounds only
        // when sound was turned on.
        if (DoIt && Mode==1 && touchX>aSound && touchX<cSound && touchY>bSound && touchY<dSound) 
        {  DoIt=false; O_SoundW=!O_SoundW; SaveChampions(); Zv_Sound(S_Click);                 
   	    }
        
        // The language cycles 0 and 1 and is saved. LoadCaption rebuilds the caption and flag for
        // the new value.
        if (DoIt && Mode==1 && touchX>aFlag && touchX<cFlag && touchY>bFlag && touchY<dFlag) 
          {  DoIt=false; W_L++;  if (W_L>=2) W_L=0; SaveChampions(); Zv_Sound(S_Click); 
             LoadCaption();
    	  }

        // The top five opens in its plain state, because FlagAfterGame is false in the menu.
        if (DoIt && Mode==1 && touchX>aBtnTop && touchX<cBtnTop && touchY>bBtnTop && touchY<dBtnTop) 
          {  DoIt=false;
             Mode=2;  Zv_Sound(S_Click);             
    	  }
        // Play. It clears the line record, swaps the menu bitmaps for the game bitmaps and builds
        // the board background. DrawPage(3) then resets the rest because Nachalo1 is set.
        if (DoIt && Mode==1 && touchX>aBtnPlay && touchX<cBtnPlay && touchY>bBtnPlay && touchY<dBtnPlay) 
         {  DoIt=false;  Mode=3; Nachalo1=true;  Zv_Sound(S_Click);   
        	byte i,j;
            for (i=1;i<=2;i++)
            	for (j=1;j<=16;j++)
            		WasLines[i][j]=0;    	   

    					FreeMenu();
                     	LoadGame();
                     	CreateBGAll();
                        // With AcOpen 3 (box checked), the game is counted on the server before
                        // play. Kon grows by one and the rating goes through AcRatingDown. A
                        // refused save restores both locally.
                        if (GAMES.AcOpen==3) 
                         { MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
                           Boolean InfoGGood=false;                           
                           if (MILL0.WTGood) InfoGGood=true;
                           boolean Bo=false;
                           if (InfoGGood)
                             { int SaveK=MILL0.AcGame.Kon;
                               double SaveR=MILL0.AcGame.Rating;
                               MILL0.AcGame.Kon++;
                               MILL0.AcGame.Rating=GAMES.AcRatingDown(MILL0.AcGame.Rating,MILL0.AcGame.Kon,1,CrushAc,1);
                               MILL0.UsersSaveGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,MILL0.AcGame);
                               Bo=MILL0.WTGood;
                               // the server refused the update: keep the local record as it was
                               if (!Bo)
                                { MILL0.AcGame.Kon=SaveK;
                                  MILL0.AcGame.Rating=SaveR;
                                }
                             }
                           // AcGameOn records whether the start was saved. The end-of-game handler
                           // updates the rating only when it is set.
                           GAMES.AcGameOn=Bo;
                           if (Bo) Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
                           if (!Bo) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show(); 
                          }
    	  }
        // Math.random()*2+1 lies in [1,3), so the cast gives 1 or 2.
        if (DoIt && Mode==1 && touchX>aBtnAbout && touchX<cBtnAbout && touchY>bBtnAbout && touchY<dBtnAbout) 
          {  DoIt=false;  Mode=8; N_Link=(byte)(Math.random()*2+1); Zv_Sound(S_Click);
    	  }           	     
        // Help opens LinkHelp in a viewer activity and stays in the menu.
        if (DoIt && Mode==1 && touchX>aHelp && touchX<cHelp && touchY>bHelp && touchY<dHelp) 
          {  DoIt=false; 
                   	      String url = LinkHelp;
    	  	              Intent i = new Intent(Intent.ACTION_VIEW);
   		                  i.setData(Uri.parse(url));
   		                  startActivity(i);  Zv_Sound(S_Click);    
      	 }
        
        // Stats start in state 1, so the first frame shows the clock and the next one reads the
        // server.
        if (DoIt && Mode==1 && touchX>aStat && touchX<cStat && touchY>bStat && touchY<dStat) 
          {  DoIt=false; Mode=9;  GAMES.WTState=1;  Zv_Sound(S_Click);    
      	 }

        if (DoIt && Mode==9 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
         { DoIt=false; Mode=1;Zv_Sound(S_Click);  
    	}
        
        // Like is accepted once. It sends the cleaned name and, on success, marks OWasLike and
        // saves it.
        if (!OWasLike && DoIt && Mode==9 && touchX>aBtnLike && touchX<cBtnLike && touchY>bBtnLike && touchY<dBtnLike) 
         { DoIt=false; 
           String T1="";
           boolean B1=true;
           for (byte i=1;i<=NewName.length();i++) T1+=" ";
           StringBuffer S1=new StringBuffer(T1);
           // This cleaning is stricter than on the name layout. Cyrillic letters also become '_',
           // and NewName itself is rewritten.
           if (NewName.length()<=1) NewName=NAME0; 
           else 
             for (byte i=1;i<=NewName.length();i++)
                { if ((GoodSymbol2(NewName.substring(i-1,i))==0)|(GoodSymbol2(NewName.substring(i-1,i))==2)) 
                    S1.setCharAt(i-1,'_');
                   else 
                    { S1.setCharAt(i-1,NewName.charAt(i-1)); 
                      B1=false;
                    }
                }
           NewName=S1.substring(0,S1.length());
           // B1 stays true only when no character was kept. For example, "Иван" becomes "____" and
           // then falls back to NAME0.
           if (B1) NewName=NAME0;
           GAMES.ServerWriteStat2(1,NewName);
           // A failed send leaves OWasLike false, so the button stays active.
           if (GAMES.WTGood) { OWasLike=true; SaveChampions(); Zv_Sound(S_Line);
                               invalidate();
                             }
            else Zv_Sound(S_Click);
         }

        
            // The key icon shows the licence key layout in Mode 10.
            if (DoIt && Mode==1 && touchX>aKeyL && touchX<cKeyL && touchY>bKeyL && touchY<dKeyL) 
              {  DoIt=false; Mode=10; Ok12=1; setContentView(R.layout.mkey); Zv_Sound(S_Click);   
     	      }
	    
        // twenty taps in a row on the caption switch to the demo licence
        if (DoIt && Mode==1 && touchX>aCaption && touchX<cCaption && touchY>bCaption && touchY<dCaption) 
          { DeleteKey++; 
            if (DeleteKey==20) 
              { GAMES.LicStat=3; GAMES.Demo=true; 
                // The twentieth tap sets LicStat 3, clears the key and Demo follows. The name set
                // here also disables ads after a game.
                DeleteKey=0; Zv_Sound(S_DemoLi);                
                GAMES.DiDKey="";
                NewName="Test-Owner";
        	    SaveChampions();
              }
          }
        // A tap outside the caption resets the tap count.
        if (DoIt && Mode==1 && (touchX<=aCaption || touchX>=cCaption || touchY<=bCaption || touchY>=dCaption)) 
          { DeleteKey=0; }

        
        // The globe opens the world top ten in state 1.
        if (DoIt && Mode==1 && touchX>aEarth && touchX<cEarth && touchY>bEarth && touchY<dEarth) 
          {  DoIt=false; Mode=6; GAMES.WTState=1; Zv_Sound(S_Click);
    	   }     
        
        if (DoIt && Mode==6 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
         { DoIt=false; Mode=1; Zv_Sound(S_Click); 
   	   }
        
        // Menu on the top five returns to the menu, unless the screen follows a game.
        if (DoIt && !FlagAfterGame && Mode==2 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
          {  DoIt=false; Mode=1; Zv_Sound(S_Click); 
    	  }        

        // After a game, Menu goes on to the send screen in state 1, so DrawSend writes the score.
        if (DoIt && Mode==2 && FlagAfterGame && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
        {  DoIt=false;  GAMES.WTState=1;  Mode=7;  FlagAfterGame = false; 
		}	      	             
        
        // Board taps count only while no piece is flying and the game is on. Each cell is
        // hit-tested against its pixel rectangle.
        if (DoIt && Mode==3 && touchX>aPole && touchX<cPole && touchY>bPole && touchY<dPole && ! Move && Win==0) 
          {  DoIt=false;
                 for (byte i=1;i<=7;i++)
            	 for (byte j=1;j<=7;j++)
                   if (touchX>aChips[i][j] && touchX<cChips[i][j] && touchY>bChips[i][j] && touchY<dChips[i][j]) 
    					 {  
    						// Placing: an empty point while Gang is at most 18 and no capture is
    						// pending. The piece flies from bottom slot Chip2.
    						if ((Gang<=18) && (A[i][j]==0) && (Etap==1))
    						  {  
    							 DoIt=false; SelI=i; SelJ=j;  Zv_Sound(S_Click);
     							 x_FlyFrom1=aChips2[Chip2];  y_FlyFrom1=bChips2[Chip2];
 	     						 x_FlyTo1=aChips[i][j];  y_FlyTo1=bChips[i][j];
		     					 x_Fly1=x_FlyFrom1;  y_Fly1=y_FlyFrom1; Savei1=2; Chip2--; 
		     					 Move=true;
		     					 break;
    						  }
    						 // Moving: the target must be empty and listed by Can for the selected
    						 // piece. FromI being nonzero means a piece is selected.
    						 if ((Gang>=19) && (A[i][j]==0) && (Etap==1) && FromI!=0) 
    						  {  
    	                         byte[] Re=Can((byte)2,A,FromI,FromJ);
    	                         boolean Bo=false;
    	                          // k runs over every index, so the test also matches across pair
    	                          // boundaries in the Can result.
    	                          for (byte k=1;k<=49;k++)
    	                           if (Re[k]==i && Re[k+1]==j) Bo=true;
    	                          if (Bo)
    	                            {	 
    	                            DoIt=false; SelI=i; SelJ=j; FromI=0; FromJ=0;   Zv_Sound(S_Click);
     								x_FlyTo1=aChips[SelI][SelJ];
    		     					y_FlyTo1=bChips[SelI][SelJ];
        	                        // The source is emptied when the flight starts, as for the
        	                        // computer's moves.
        	                        A[FroI][FroJ]=0;
    		     					Savei1=2; 
    		     					Move=true;
    		     					break;
    	                            }
    						  }
    					 // Choosing one of the player's pieces records it in FroI and FroJ for the
    					 // flight and in FromI and FromJ for the highlight. No flight starts yet.
    					 if ((Gang>=19) && (A[i][j]==2) && (Etap==1)) 
    						{
    					   DoIt=false; FroI=i; FroJ=j;  FromI=i; FromJ=j;  Zv_Sound(S_Click);  
    					   x_FlyFrom1=aChips[FroI][FroJ];  y_FlyFrom1=bChips[FroI][FroJ];
    					   x_Fly1=x_FlyFrom1;  y_Fly1=y_FlyFrom1; Savei1=2;
    					   break;
    					}
    					 // During a capture only computer pieces (1) can be chosen. They fly to
    					 // bottom slot ChipB.
    					 if ((A[i][j]==1) && (Etap==2)) 
    						{
    					   DoIt=false; OutI=i; OutJ=j;  Zv_Sound(S_Click);  
    					   A[OutI][OutJ]=0;
    					   x_FlyFrom1=aChips[OutI][OutJ];  y_FlyFrom1=bChips[OutI][OutJ];
    					   x_FlyTo1=aChips2[ChipB];  y_FlyTo1=bChips2[ChipB];
    					   x_Fly1=x_FlyFrom1;  y_Fly1=y_FlyFrom1; Savei1=1;
     					   Move=true;
     					   break;
    					}
                  }
 	      } 
                   
            // The game button resigns, accepts a draw or leaves a finished game. It sends the end
            // statistic, updates an account game, frees the game bitmaps and may show an ad.
            if (DoIt && Mode==3 && touchX>aBtnGame && touchX<cBtnGame && touchY>bBtnGame && touchY<dBtnGame && !Move) 
            {  DoIt=false;  Mode=1; Zv_Sound(S_Click); 
               GAMES.NullStat();                   
                    // Stat[2] counts player wins, Stat[3] losses and resignations, and Stat[4]
                    // accepted draws.
                    if (Win==1) { GAMES.Stat[3]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==2) { GAMES.Stat[2]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==0 & PredNich) { GAMES.Stat[4]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==0 & !PredNich) { GAMES.Stat[3]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    
                    // An accepted draw scores 0 as Win 3. A resignation scores -CrushAc as a loss.
                    if (Win==0 & PredNich) { ScoreX=0; Win=3; }
                    if (Win==0 & !PredNich) { ScoreX=-CrushAc; Win=1; }
                    
                    // WTAccount is cleared first and set below only for a won account game.
                    GAMES.WTAccount=false;
                    // An account game updates the rating with AcRatingUp from the final ScoreX and
                    // raises Best when beaten. A failure restores both locally and closes the
                    // account.
                    if (GAMES.AcGameOn)
                      { int SaveB;
                        int RES=ScoreX;
                        MILL0.UsersReadGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
                        Boolean InfoGGood=false;                           
                        if (MILL0.WTGood) InfoGGood=true;
                        boolean Bo=false;
                        if (InfoGGood)
                          { SaveB=MILL0.AcGame.Best;
                            double SaveR=MILL0.AcGame.Rating;
                            MILL0.AcGame.Rating=GAMES.AcRatingUp(MILL0.AcGame.Rating,MILL0.AcGame.Kon,RES,CrushAc,1);
                            if (RES>MILL0.AcGame.Best) MILL0.AcGame.Best=RES;
                            MILL0.UsersSaveGameMI(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,MILL0.AcGame);
                            Bo=MILL0.WTGood;
                            if (!Bo)
                             { MILL0.AcGame.Best=SaveB;
                               MILL0.AcGame.Rating=SaveR;
                             }                            
                          }
                         if (!Bo) 
                          { Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_",W_L), Toast.LENGTH_LONG).show();
                            GAMES.AcOpen=1;
                          }
                        GAMES.AcGameOn=false;
                        // Only a won account game lets DrawSend pay the top-ten bonus.
                        if (Win==2) GAMES.WTAccount=true;
                      } 
                            
                    // A win outside demo mode opens the name layout in Mode 4. Its second step
                    // leads to Mode 5 and the top five.
                    if (Win==2 & !GAMES.Demo)
                      { 
             	        Ok12=1;  setContentView(R.layout.main);
             	        Mode=4;
                      }
                    
                    if (GAMES.Demo) Zv_Sound(S_DemoLi);
                    // The game bitmaps are recycled and the menu bitmaps rebuilt, because Play
                    // recycled them.
                    FreeGame();
                    LoadMenu();

                    // After a loss, a draw or a demo game, an ad may show. It needs no online
                    // licence, ShowAdv set, a name other than "Test-Owner", a ready ad and LicStat
                    // 1 or more.
                    if (Win!=2 |GAMES.Demo) {
                    	boolean ready=UnityAds.isReady();
						if (!GAMES.LicOnLine && GAMES.ShowAdv && !NewName.equals("Test-Owner") && ready && GAMES.LicStat>=1) {
							UnityAds.show(MainActivity.this);
						}
					}
    	  }
                
            // Leaving the send screen checks the same ad conditions.
            if (DoIt && Mode==7 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
             {  DoIt=false; Mode=1;
             	boolean ready=UnityAds.isReady();
    			if (!GAMES.LicOnLine && GAMES.ShowAdv && !NewName.equals("Test-Owner") && ready && GAMES.LicStat>=1) {
    				UnityAds.show(MainActivity.this);
    			}
       	      }                 
      
            // This test has no DoIt check, so the thank-you button works even when an earlier
            // block acted.
            if (Mode==8 && touchX>aBtnTh && touchX<cBtnTh && touchY>bBtnTh && touchY<dBtnTh) 
             { 
            	DoIt=false;  Zv_Sound(S_Click); 
            	String url = LinkYandex;
   	  	        Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);      
            }
            
            // The link row opens the *1 address that matches the displayed *2 address.
            if (DoIt && Mode==8 && touchX>aAbLink3 && touchX<cAbLink3 && touchY>bAbLink3 && touchY<dAbLink3) 
             { 
            	DoIt=false;   
            	String url = L_Link11;
            	if (N_Link==2) url = L_Link21;
   	  	        Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);      
      	      }
            
            if (DoIt && Mode==8 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
              {  DoIt=false;  Mode=1; Zv_Sound(S_Click); 
    	      }    
            
	        // The previous arrow on page 22 goes back to the form layout, and ModeAcc 21 makes the
	        // icon open the form next time.
	        if (DoIt && Mode==22 && touchX>aBtnPr && touchX<cBtnPr && touchY>bBtnPr && touchY<dBtnPr) 
	        {  DoIt=false;  Mode=21; ModeAcc=21; Ok12=1;  Zv_Sound(S_Click); setContentView(R.layout.macc);
   	        }	        	 
	        
	        // The arrows move between pages 22, 23 and 24 and keep ModeAcc in step, so the icon
	        // reopens the same page.
	        if (DoIt && Mode==23 && touchX>aBtnPr && touchX<cBtnPr && touchY>bBtnPr && touchY<dBtnPr) 
	         {  DoIt=false;  Mode=22; ModeAcc=22; Zv_Sound(S_Click);
	         }	    
	        
	        if (DoIt && Mode==24 && touchX>aBtnPr && touchX<cBtnPr && touchY>bBtnPr && touchY<dBtnPr) 
	         {  DoIt=false;  Mode=23; ModeAcc=23; Zv_Sound(S_Click);
	         }   
	        
	        if (DoIt && Mode==22 && touchX>aBtnNe && touchX<cBtnNe && touchY>bBtnNe && touchY<dBtnNe) 
	         {  DoIt=false;  Mode=23; ModeAcc=23; Zv_Sound(S_Click);
	         }	         

	        if (DoIt && Mode==23 && touchX>aBtnNe && touchX<cBtnNe && touchY>bBtnNe && touchY<dBtnNe) 
	         {  DoIt=false;  Mode=24; ModeAcc=24; Zv_Sound(S_Click);
	         }	        
	         
	        // Top-up copies the nick with a localized suffix to the clipboard and opens LinkYandex
	        // in a viewer.
	        if (DoIt && Mode==24 && GAMES.AcOpen>=2 && touchX>aAcDiDs1 && touchX<cAcDiDs1 && touchY>bAcDiDs1 && touchY<dAcDiDs1)
	         {  DoIt=false; Zv_Sound(S_Click);
                Toast.makeText(getApplicationContext(), GetStr("L_AcClip_",W_L), Toast.LENGTH_LONG).show();
	        	ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
	        	clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_",W_L)); 
	        	 
     	        String url = GAMES.LinkYandex;
  	  	        Intent i = new Intent(Intent.ACTION_VIEW);
 		        i.setData(Uri.parse(url));
 		        startActivity(i);      
	         }	        		        

	        // buy the licence for this game with the account balance
	        if (DoIt && Mode==24 && touchX>aAcDiDs2 && touchX<cAcDiDs2 && touchY>bAcDiDs2 && touchY<dAcDiDs2 && GAMES.AcUser.R04>=GAMES.Price && GAMES.Price!=0 && GAMES.AcOpen>=2 && !GAMES.LicOnLine) 
	         {  DoIt=false; Zv_Sound(S_Click); 
	             GAMES.UsersReadDiDs(); 
                 boolean Good1=GAMES.WTGood; 
                 int R0=0;
                 // The balance arrives as ResultPOST text and must parse as an integer when WTGood
                 // is set.
                 if (Good1) R0=Integer.parseInt(GAMES.ResultPOST);
                 String L=GAMES.UsersReadLics(N_G<=80); 
                 boolean Good2=GAMES.WTGood;                   	                    
                 boolean Good3=false;
                 // Good3 is true when the N_G-th character, counting from 1, is already "Y".
                 if (L.length()>=80 & Good2) Good3=(L.substring(N_G-1,N_G).equals("Y")) ? true : false;
                 if (Good1) GAMES.AcUser.R04=R0; 
                 // The server values are checked again, so a stale R04 cannot trigger the
                 // purchase.
                 if (Good1 && Good2 && !Good3 && GAMES.AcUser.R04>=GAMES.Price)
                  {  GAMES.UsersSaveDiDs(-GAMES.Price);
                     boolean Good4=GAMES.WTGood;                  	                                    	  	  	                    	                         
                     // The character is spliced in by position: first, the last of exactly 80, 80
                     // within a longer string, or a middle one. For example, N_G 74 gives the
                     // first 73 characters, then "Y", then the rest from index 74.
                     if (N_G==1) L="Y"+L.substring(1,L.length());
                     if (N_G==80 & L.length()==80) L=L.substring(0,80-1)+"Y";
                     if (N_G==80 & L.length()> 80) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
                     if (N_G>1 & N_G<80) L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());                   	                      
                     // The licence string is saved with the same N_G<=80 flag used to read it.
                     GAMES.UsersSaveLics(L,N_G<=80);
                     boolean Good5=GAMES.WTGood;
                     // The online licence is granted locally only when both the deduction and the
                     // licence save report success.
                     if (Good4 & Good5) GAMES.LicOnLine=true;                     
                     boolean Good6=false;
                     if (Good4)
                      { GAMES.UsersReadDiDs(); 
                        if (GAMES.WTGood)
                         { R0=Integer.parseInt(GAMES.ResultPOST);
                           Good6=GAMES.WTGood;
                         }  
                      }
                     if (Good6) GAMES.AcUser.R04=R0; 
                  }
                // A failed read shows "No Connect!". A failed save gives no message.
                if (!Good2 | !Good1) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                if (GAMES.LicOnLine) GAMES.Demo=false;
                    
	      	 }
	         
	         // Ok on any account page returns to the menu.
	         if (DoIt && (Mode>=22 && Mode<=24) && touchX>aBtnAc && touchX<cBtnAc && touchY>bBtnAc && touchY<dBtnAc) 
	         {  DoIt=false;  Mode=1; Zv_Sound(S_Click); 
	          }

	         // Ok on the error screen exits, because smaller screens are not supported.
	         if (DoIt && Mode==0 && touchX>xBtnEr && touchX<xBtnEr+190 && touchY>yBtnEr && touchY<yBtnEr+29) 
	              {  DoIt=false; 
	              	 System.exit(Res); 
	              }	    	  	    
	    	
	         // Only an acted tap asks for a redraw.
	         if (!DoIt) invalidate();
      }
      // Every event is reported as handled, so the view keeps receiving the gesture.
      return true;
	}
	}
}
