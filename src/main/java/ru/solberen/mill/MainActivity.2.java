package ru.solberen.mill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    GraphicsView myview2;
	byte Mode=1;
	
	byte ModeAcc=21;
    EditText Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
    RadioButton Radio1,Radio2;
	CheckBox CheckBox1;
	byte Ok12=1;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6;
	TextView TextViewA,TextViewB;
	Button button2,buttonA1,buttonA2,buttonA3,buttonA4;
	RadioGroup Radio;
  /**
   * W_L is appended to every string resource name looked up in this class.
   */
  byte W_L=0;
 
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
		  Ok12=1;
		  Ok12=1;
		  // Mode and ModeAcc both move to 22 as the account screen gives way to the graphics view.
		  Mode=22;
      ModeAcc=22;
	setContentView(myview2);
}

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
	 B1=CheckSA(Edit1.getText().toString(),1);	
	 B2=CheckSA(Edit4.getText().toString(),2);
	 B3=CheckSA(Edit2.getText().toString(),3);
	 B4=CheckSA(Edit3.getText().toString(),4);	
	 B5=CheckSA(Edit5.getText().toString(),5);

   // The nick, password and email results must equal 3, while the city and country results pass at
   // 2 or more. The non-short-circuit & evaluates every result, but all five are already computed.
   Bo=(B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);
      
   TextViewB.setText("");
   if(Bo){
   // The registration date is stored as day.month.year with a two-digit day and month and a
   // four-digit year.
   SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yyyy");	 
   String Date1=sdf.format(new Date());
   GAMES.AcUser.DateR=Date1;
	 // A new account starts with R01 to R03 set to "xxx" and R04 to R06 set to 0.
	 GAMES.AcUser.R01="xxx";	GAMES.AcUser.R02="xxx";	GAMES.AcUser.R03="xxx";	
	 GAMES.AcUser.R04=0; GAMES.AcUser.R05=0;	GAMES.AcUser.R06=0;
   GAMES.AcUser.Nick=Edit1.getText().toString();
   GAMES.AcUser.Pw=Edit2.getText().toString();
   GAMES.AcUser.EMail=Edit3.getText().toString();
   GAMES.AcUser.City=Edit4.getText().toString();
   GAMES.AcUser.Country1=Edit5.getText().toString();
   GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
   GAMES.AcUser.Sex="M";
   if(Radio1.isChecked()){GAMES.AcUser.Sex="M";} else {GAMES.AcUser.Sex="W";}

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
   boolean Eq=(GAMES.ResultPOST.equals("0"));
   if((CheckBox1.isChecked()==false)&(Eq))GAMES.AcOpen=2;
   if((GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")))GAMES.AcOpen=1;
   // The 10-character "00.00.0000" has the same width as a dd.MM.yyyy date and replaces the
   // registration date when creation fails.
   if((GAMES.ResultPOST.equals("1"))|(GAMES.ResultPOST.equals("2")))GAMES.AcUser.DateR="00.00.0000";
   if((GAMES.ResultPOST.equals("0"))){buttonA2.setText("Log Out");}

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
	
public void OnMyButtonClickExit(View v){
  // Every AcUser field is copied here so that a failed UsersReadAc can restore the previous
  // account in the else branch below.
  byte B1,B3; Boolean BB; GAMES.TDiDUser AcUserTemp=new GAMES.TDiDUser();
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
   
	 B1=CheckSA(Edit1.getText().toString(),1);
   B3=CheckSA(Edit2.getText().toString(),3);

   TextViewB.setText("");
   BB=(B1==3)&(B3==3);
   if(BB) {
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
			
	    GAMES.AcUser.Nick=Edit1.getText().toString();
	    GAMES.AcUser.Pw=Edit2.getText().toString(); 
	     GAMES.UsersReadAc(GAMES.AcUser.Nick,GAMES.AcUser.Pw);  
	    if((GAMES.ResultPOST.equals("0")))  {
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
		       GAMES.LicOnLine=GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G<=80);
	         // The ! binds only to LicOnLine, so Demo is true when there is no online licence and
	         // LicStat is 2 or more. For example, LicOnLine false with LicStat 2 gives true.
	         GAMES.Demo=!(GAMES.LicOnLine)&(GAMES.LicStat>=2);     
		       CheckBox1.setEnabled(!GAMES.Demo);   		   
	       buttonA1.setEnabled(false);
		        buttonA2.setEnabled(true);
	        buttonA3.setEnabled(true);
		        buttonA4.setEnabled(false);  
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
		     GAMES.AcOpen=1;
		     Edit1.setEnabled(true);         
		     Edit1.setCursorVisible(true);
		     // setKeyListener(null) earlier removed text input from these fields, so a throwaway
		     // EditText lends its default key listener to make them typeable again.
		     KeyListener keyListener = new EditText(getApplicationContext()).getKeyListener();
		     Edit1.setKeyListener(keyListener);
         Edit1.setFocusableInTouchMode(true);
		     Edit2.setEnabled(true);
         Edit2.setCursorVisible(true);
		     KeyListener keyListener2 = new EditText(getApplicationContext()).getKeyListener();
		     Edit2.setKeyListener(keyListener2);
         Edit2.setFocusableInTouchMode(true);
		     Edit3.setEnabled(true);
         Edit3.setCursorVisible(true);
		     KeyListener keyListener3 = new EditText(getApplicationContext()).getKeyListener();
		     Edit3.setKeyListener(keyListener3);
         Edit3.setFocusableInTouchMode(true);
		     Edit4.setEnabled(true);         
		     Edit4.setCursorVisible(true);
		     KeyListener keyListener4 = new EditText(getApplicationContext()).getKeyListener();
		     Edit4.setKeyListener(keyListener4);
         Edit4.setFocusableInTouchMode(true);
		     Edit5.setEnabled(true);         
		     Edit5.setCursorVisible(true);
		     KeyListener keyListener5 = new EditText(getApplicationContext()).getKeyListener();
		     Edit5.setKeyListener(keyListener5);
         Edit5.setFocusableInTouchMode(true); 
         Radio1.setEnabled(true);
         Radio2.setEnabled(true);
		     CheckBox1.setEnabled(false); 
         CheckBox1.setChecked(false);
         buttonA1.setEnabled(true);
	       buttonA2.setEnabled(true);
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


public void OnMyButtonClickDelete(View v){
   buttonA3=(Button)findViewById(R.id.buttonsave);
  	buttonA4=(Button)findViewById(R.id.buttondelete);
     
    // After deleting, only Save is enabled again, and AcIsOnDisk is cleared.
    DeleteAcc();

    GAMES.AcIsOnDisk=false;
  	buttonA3.setEnabled(true);
  	buttonA4.setEnabled(false);
   }
	
public void CheckBoxClick(View v){
  boolean B1,B2,B3;
	CheckBox1=(CheckBox)findViewById(R.id.checkBox1);
   	 
	B3=CheckBox1.isChecked();
   // AcOpen follows the checkbox between 2 (unchecked) and 3 (checked). Value 1 is never changed
   // here, so toggling while logged out has no effect.
   B1=(GAMES.AcOpen==2)&B3;
   if(B1)GAMES.AcOpen=3;
   B2=(!(CheckBox1.isChecked()))&(GAMES.AcOpen==3);
   if(B2)GAMES.AcOpen=2;
   // Unchecking the box while AcGameOn is true ends that state and shows a notice.
   B1=(GAMES.AcGameOn)&(GAMES.AcOpen==2);
   if(B1){TextViewB.setText(getResources().getIdentifier("L_ReiDown_"+W_L,
    "string",getPackageName()));GAMES.AcGameOn=false;}
}

  
 



public class GraphicsView extends View{
	 
    boolean Nachalo1,Move,PredNich;

		/**
		 * 07 is an octal literal equal to 7. A value written as 08 or 09 would not compile.
		 */
		byte N_G=74, V_G=07; 
		String Version_G="V 1.6S";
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
	  String L_Link11="http://www.author-site.example/progr/any.html";
	  String L_Link12="www.author-site.example/progr/any.html";
	  String L_Link21="http://www.company.example/progr/any.php";
    String L_Link22="www.company.example/progr/any.php";
    byte N_Link=1;
    
	int x_Fly1,y_Fly1,x_FlyFrom1,y_FlyFrom1,x_FlyTo1,y_FlyTo1;
	byte FroI,FroJ;

    String KeyNews="NewsMill1.3";
    String LicKeyYYY="LicMill1.6SYes"; 
    String LicKeyNNN="LicMill1.6SDemo";
    String ShowAdvKeyL="ShowAdvMill1.6S";
		String LinkHelp="http://www.company.example/progr/any.php#Label_Mill";
   Bitmap BMBG,BMBGAll,BMPole,BMStat,BMChipR1,BMChipR2;
   Bitmap BMChipB1,BMKeyL,BMRamka1,BMRamka2,BMFlag,BMFirma;
   Bitmap BMIcon,BMWTEarth,BMClock,BMSoundY,BMSoundN,BMHelp,BMCaption,BMDraw;
   Bitmap BMButtonRL,BMButtonRR,BMButtonRT;
   Bitmap BMMill01,BMMill02,BMMill03,BMMill04,BMMill05,BMMill06,BMMill07,
          BMMill08,BMMill09,BMMill10;

   /**
    * This initializer runs each time a GraphicsView is constructed and uses the enclosing activity
    * as its Context.
    */
   TelephonyManager telephonyManager = (TelephonyManager)MainActivity.this.getSystemService
                                                  (Context.TELEPHONY_SERVICE);

   byte ChipA,ChipB,Chip1,Chip2;
	 
	  int WW,HH,Wi,Hi;
	  int Gang,Res;
	  byte Savei1,Etap,Hod;
	  boolean Slow=true;
    
   byte SelI,SelJ,OutI,OutJ,ItMax;
   byte FromI,FromJ;

}
}
