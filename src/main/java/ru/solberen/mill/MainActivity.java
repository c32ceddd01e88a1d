package ru.solberen.mill;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
    private SoundPool Sounds;
    private int S_Click,S_Good,S_Bad,S_Line,S_DemoLi;
	byte Mode=1,ModeAcc=21;
	GraphicsView myview2;		
	Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
	CheckBox CheckBox1;
	
	EditText Edit;	
	EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;	
	TextView TextView1,TextView2,TextView3,TextView2o,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
		
    SharedPreferences sPref;   
    
	String NewName="",NewCity="",NewCountry="",NewSex="M";
	
    byte MyStop=0;
    byte W_L=0;
    
	@Override
    public void onCreate(Bundle savedInstanceState)
    {           	
        super.onCreate(savedInstanceState);

        Sounds = new SoundPool(10,AudioManager.STREAM_MUSIC,0);            
    	S_Click  = Sounds.load(this, R.raw.click,  1);  	
    	S_Good   = Sounds.load(this, R.raw.good,  1);    	
    	S_Bad    = Sounds.load(this, R.raw.bad,  1);    	 
    	S_Line   = Sounds.load(this, R.raw.line,  1);    	 
    	S_DemoLi = Sounds.load(this, R.raw.demoli,  1);   
    	
		UnityAds.initialize(this,"YOUR_UNITY_GAME_ID",unityAdsListener); 
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	GraphicsView myview = new GraphicsView(this);
    	setContentView (myview);
    	myview2=myview;	
    	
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
        super.onDestroy();        
    }

    @Override
    public void onPause() //Пауза
    {
        super.onPause();
        MyStop=1;      
    }
    
    @Override
    public void onResume() //Возобновление
    {
        super.onResume();
        if(Mode>=0) MyStop=2;
    }
     
    // The back key is swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        switch (keyCode) 
        {
        case KeyEvent.KEYCODE_BACK:
                
                return true;
        default:
        	return super.onKeyDown(keyCode, event);
        }
    }    

    String NAME0="Newbie";
    
       public boolean GoodSymbol(String S)
    {
        boolean B=false;
        int j;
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
    String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3="0123456789_-().,?!@";
    String NOCONNECT0="No Connect";
    
    String COUNTRY0="Russia";
    String CITY0="Moscow";
    
    // 0 - not allowed, 1 - Latin letter, 2 - Cyrillic letter, 3 - digit or sign
    public byte GoodSymbol2(String S)
    {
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
    

    
    public void OnMyButtonClick(View view)
    {    
		Edit    =(EditText)findViewById(R.id.EditText);
		TextView2   =(TextView)findViewById(R.id.textView2);
    	
    	
    	if(Ok12==1)
    	{
			Edit.setVisibility(View.VISIBLE);
			TextView2.setVisibility(View.VISIBLE);    		
    		Edit.setText(NewName);
		}
    	if(Ok12==2) 
    	{    	
	    	NewName = Edit.getText().toString();  		
    		Edit.setInputType(InputType.TYPE_CLASS_TEXT);    		
    	      InputMethodManager imm = (InputMethodManager)      
    	                 getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);       
    	        imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0); 

    	        
    			Edit.setVisibility(View.INVISIBLE);
    			TextView2.setVisibility(View.INVISIBLE);
    		String T1="";
            int i;
            for(i=1;i<=NewName.length();i++) T1=T1+" ";
            StringBuffer S1=new StringBuffer(T1);                

            // Too short names fall back to the default one, other names get bad symbols replaced by '_'
            if(NewName.length()<=1) NewName=NAME0; else
            {
                for(i=1;i<=NewName.length();i++)
                {
                	if(!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1,'_'); else S1.setCharAt(i-1,NewName.charAt(i-1));
                }
                NewName=S1.substring(0,S1.length());               
            }               
        }              
    	
    	if(Ok12==1) Ok12=2; else Ok12=1;    	

		if(Ok12==1) 
		{
	    	Mode=5;    		
        	setContentView(myview2);
		}
		MyStop=0;
    }  
    byte Ok12=1;  
    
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
			

    		Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));    		
    		Edit2.setText(GAMES.DiDKey);   		
    		
			Edit1.setEnabled(false);			
    		Edit1.setCursorVisible(false);
    		Edit1.setKeyListener(null);
    		Edit1.setFocusableInTouchMode(false);

    		if(GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
    		{
				Edit2.setEnabled(false);			
	    		Edit2.setCursorVisible(false);
	    		Edit2.setKeyListener(null);
	    		Edit2.setFocusableInTouchMode(false);   			    			
    		}
    		if(GAMES.LicStat==0) button2.setVisibility(View.INVISIBLE);
    		
    		if((GAMES.LicStat==0)&(GAMES.LicOnLine)) TextView3.setText("License: Online+Full");
    		if((GAMES.LicStat==1)&(GAMES.LicOnLine)) TextView3.setText("License: Online+FreeWare");   
    		if((GAMES.LicStat>=2)&(GAMES.LicOnLine)) TextView3.setText("License: Online");    		

    		if((GAMES.LicStat==0)&(!GAMES.LicOnLine)) TextView3.setText("License: Full");
    		if((GAMES.LicStat==1)&(!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");   
    		if((GAMES.LicStat>=2)&(!GAMES.LicOnLine)) TextView3.setText("Demo-version");    		

		}
    	if(Ok12==2) 
    	{    	 
	    	GAMES.DiDKey = Edit2.getText().toString();  		

    		
    	      InputMethodManager imm = (InputMethodManager)      
    	                 getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);       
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
	    	Mode=11;    		
        	setContentView(myview2);			
		}
		MyStop=0;
    }  
    
    public void OnMyButtonClickK2(View view)
    {     
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(GAMES.IMEIToCode1(GAMES.imei) );
    } 

    // Kak: 1 - nick, 2 - city, 3 - password, 4 - e-mail, 5 - country.
    // Result: 1 - invalid, 2 - contains Cyrillic letters, 3 - Latin letters, digits and signs only
    public byte  CheckSA(String S,int Kak)
    {
    	byte Result=1;
    	int i1;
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
    		Result=3;
    		for(i1=1;i1<=S.length();i1++)
        	{
        		if(GoodSymbol2(S.substring(i1-1,i1))==2) Result=2;
        	}
    		for(i1=1;i1<=S.length();i1++)
        	{
        		if(GoodSymbol2(S.substring(i1-1,i1))==0) Result=1;
        	}
        	if((Kak==1)&(Result==2)) Result=1;
        	if((Kak<=4)&(Result==2)&(Kak>=3)) Result=1;
        	if((Kak==4)&(Result==3))
        	{
        		i1=S.indexOf("@");
        		if((i1>=1)&(i1<=S.length()-2)) ; else Result=1;
        	}
    	}
    	
    	return(Result);
    }
    void SaveAcc()
    {
        sPref = getSharedPreferences("Account",0);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", GAMES.AcUser.Nick);
        ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();    	
    }
    
    void DeleteAcc()
    {
        sPref = getSharedPreferences("Account",0);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("Nick", "");
        ed.putString("Pw", "");
        ed.commit();    	
    }
        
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
    		
    		if(GAMES.AcUser.Sex.equals("M")) Radio1.setChecked(true); else Radio2.setChecked(true);    		
    		
    		CheckBox1.setEnabled((GAMES.AcOpen>=2)&((GAMES.LicStat<=1)|(GAMES.LicOnLine))); 
    		CheckBox1.setChecked(GAMES.AcOpen==3);
    		
    		
    		String M="";
    		M=GAMES.UsersReadKolAc();
    		if(!GAMES.WTGood) M="?";
    		TextViewA.setText("Members: "+M);			
    		if(GAMES.AcOpen==1) buttonA1.setEnabled(true); else buttonA1.setEnabled(false);
    		buttonA2.setEnabled(true);
    		buttonA3.setEnabled((!GAMES.AcIsOnDisk)&(GAMES.AcOpen>=2));
    		buttonA4.setEnabled(GAMES.AcIsOnDisk);
    		    		

    		if(GAMES.AcOpen==1) buttonA2.setText("Log In"); else buttonA2.setText("Log Out");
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
    		Edit6.setEnabled(false);			
    		Edit6.setCursorVisible(false);
    		Edit6.setKeyListener(null);
    		Edit6.setFocusableInTouchMode(false);
    	
		}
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
			TextViewA.setVisibility(View.INVISIBLE);				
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
	    	Mode=1;    		
        	setContentView(myview2);
		}
    }
        
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    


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
	
}
