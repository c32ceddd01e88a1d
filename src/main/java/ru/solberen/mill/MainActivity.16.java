package ru.solberen.mill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;
import ru.solberen.units.MILL0;

public class MainActivity extends Activity {

	byte Ok12=1;
	byte W_L=0;
	byte MyStop=0, ModeAcc=21;
	
	private int S_Line, S_Click, S_DemoLi;
    String NewName="";
    String NAME0="Newbie";
	
	byte Mode=1;

	private class UnityAdsListener implements IUnityAdsListener {

		@Override
		public void onUnityAdsReady(String s) {
		}

		@Override
		public void onUnityAdsStart(String s) {
		}

		@Override
		public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

		}
	}

	public class GraphicsView extends View {
    	
	    String  LinkHelp = "http://www.studio-site.example/progr/any.php#Label_Mill";
        String LinkYandex = GAMES.LinkYandex;        

    	int aCaption=10, bCaption=10, cCaption=10+460 , dCaption=10+70;
	    	
	    int aBtnPlay=10, bBtnPlay=80+280,  cBtnPlay=10+460, dBtnPlay=80+280+50;
	    int aBtnAbout=10, bBtnAbout=80+350, cBtnAbout=10+460, dBtnAbout=80+350+50;
	    int aBtnTop=10, bBtnTop=80+420, cBtnTop=10+460, dBtnTop=80+420+50;
	    int aBtnExit=10, bBtnExit=80+490, cBtnExit=10+460, dBtnExit=80+490+50;
	    
	    int aFlag=100, bFlag=650, cFlag=100+80, dFlag=650+80;
	    int aSound=300, bSound=650, cSound=300+80, dSound=650+80;
        int aEarth=400, bEarth=80, cEarth=aEarth+50, dEarth=bEarth+50;
	    int aHelp=30, bHelp=80, cHelp=aHelp+50, dHelp=bHelp+50;
	    int aStat=400, bStat=150, cStat=aStat+50, dStat=bStat+50;
        int aKeyL=30, bKeyL=150, cKeyL=aKeyL+50, dKeyL=bKeyL+50;
        int aAcc=30, bAcc=220, cAcc=aAcc+50, dAcc=bAcc+50;

        int aBtnLike=0, bBtnLike=0, cBtnLike=0, dBtnLike=0;
        
	    int aMenuDown=100, bMenuDown=705, cMenuDown=380, dMenuDown=740;
        int aPole, bPole, cPole, dPole;
	    int[] aChips2, bChips2;
	    int[][] aChips;
	    int[][] bChips;
	    int[][] cChips;
	    int[][] dChips;
	    
	    int aBtnGame, bBtnGame, cBtnGame, dBtnGame;
	    int aAbLink3, bAbLink3, cAbLink3, dAbLink3;
	    int aBtnTh, bBtnTh, cBtnTh, dBtnTh;
	    
	    int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
	    int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
	    int aBtnNe, bBtnNe, cBtnNe, dBtnNe;

	    int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
	    int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;

	    float touchX, touchY;
	    int xBtnEr, yBtnEr;

	    byte[][] WasLines;
	    byte Win; 
	    int ScoreX;
	    boolean FlagAfterGame;
	    int DeleteKey;
	    boolean O_SoundW;
	    boolean OWasLike;
	    int CrushAc;

	    byte Chip2, ChipB, Etap;
	    byte FroI, FroJ, FromI, FromJ, OutI, OutJ, SelI, SelJ, Savei1;
	    int Gang;
	    boolean Move, Nachalo1, PredNich;
	    int Res;
	    int x_Fly1, y_Fly1, x_FlyFrom1, y_FlyFrom1, x_FlyTo1, y_FlyTo1;
    	
        public GraphicsView(Context context) {
          super(context);
        } 
        
        byte[][] A;
        int[] Kon;
        
        byte N_G=74;
        String  L_Link11 = "http://www.author-site.example/progr/any.html";
        String  L_Link21 = "http://www.studio-site.example/progr/any.php";
        
        byte N_Link=1;
        boolean Slow=true;
    	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
      boolean DoIt=true;
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        touchX = event.getX();
        touchY = event.getY();
        MyStop=0;
    	int W = getMeasuredWidth(), H = getMeasuredHeight();                    

        if (DoIt && Mode==-1 && touchX>W*2/10 && touchX<W*8/10 && touchY>H*3/10 && touchY<H*4/10)
          { DoIt=false;
            Slow=false; Zv_Sound(S_Click);  Mode=1;               	    	   
    	  }
        if (DoIt && Mode==-1 && touchX>W*2/10 && touchX<W*8/10 && touchY>H*6/10 && touchY<H*7/10)
          { DoIt=false;
            Slow=true; Zv_Sound(S_Click);  Mode=1;               	    	   
    	  }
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

	    if (DoIt && Mode==1 && touchX>aAcc && touchX<cAcc && touchY>bAcc && touchY<dAcc)
         {  DoIt=false; Zv_Sound(S_Click); 
            Mode=ModeAcc;
			if (Mode==21) {Ok12=1; setContentView(R.layout.macc);}
		 }
  		 
        if (DoIt && Mode==1 && touchX>aBtnExit && touchX<cBtnExit && touchY>bBtnExit && touchY<dBtnExit) 
          {  DoIt=false;
          	 System.exit(Res);                  
    	  }  
 
        if (DoIt && Mode==1 && touchX>aSound && touchX<cSound && touchY>bSound && touchY<dSound) 
        {  DoIt=false; O_SoundW=(O_SoundW) ? false : true; SaveChampions(); Zv_Sound(S_Click);                 
   	    }
        
        if (DoIt && Mode==1 && touchX>aFlag && touchX<cFlag && touchY>bFlag && touchY<dFlag) 
          {  DoIt=false; W_L=(byte)(W_L+1);  if (W_L>=2) W_L=0; SaveChampions(); Zv_Sound(S_Click); 
             LoadCaption();
    	  }

        if (DoIt && Mode==1 && touchX>aBtnTop && touchX<cBtnTop && touchY>bBtnTop && touchY<dBtnTop) 
          {  DoIt=false;
             Mode=2;  Zv_Sound(S_Click);             
    	  }
        if (DoIt && Mode==1 && touchX>aBtnPlay && touchX<cBtnPlay && touchY>bBtnPlay && touchY<dBtnPlay) 
         {  DoIt=false;  Mode=3; Nachalo1=true;  Zv_Sound(S_Click);   
        	byte i,j;
            for (i=1;i<=2;i++)
            	for (j=1;j<=16;j++)
            		WasLines[i][j]=0;    	   

    					FreeMenu();
                     	LoadGame();
                     	CreateBGAll();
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
                           GAMES.AcGameOn=Bo;
                           if (Bo) Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_",W_L), Toast.LENGTH_LONG).show();
                           if (!Bo) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show(); 
                          }
    	  }
        if (DoIt && Mode==1 && touchX>aBtnAbout && touchX<cBtnAbout && touchY>bBtnAbout && touchY<dBtnAbout) 
          {  DoIt=false;  Mode=8; N_Link=(byte)(Math.random()*2+1); Zv_Sound(S_Click);
    	  }           	     
        if (DoIt && Mode==1 && touchX>aHelp && touchX<cHelp && touchY>bHelp && touchY<dHelp) 
          {  DoIt=false; 
                   	      String url = LinkHelp;
    	  	              Intent i = new Intent(Intent.ACTION_VIEW);
   		                  i.setData(Uri.parse(url));
   		                  startActivity(i);  Zv_Sound(S_Click);    
      	 }
        
        if (DoIt && Mode==1 && touchX>aStat && touchX<cStat && touchY>bStat && touchY<dStat) 
          {  DoIt=false; Mode=9;  GAMES.WTState=1;  Zv_Sound(S_Click);    
      	 }

        if (DoIt && Mode==9 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
         { DoIt=false; Mode=1;Zv_Sound(S_Click);  
    	}
        
        if (!OWasLike && DoIt && Mode==9 && touchX>aBtnLike && touchX<cBtnLike && touchY>bBtnLike && touchY<dBtnLike) 
         { DoIt=false; 
           String T1="";
           boolean B1=true;
           for (byte i=1;i<=NewName.length();i++) T1+=" ";
           StringBuffer S1=new StringBuffer(T1);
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
           if (B1) NewName=NAME0;
           GAMES.ServerWriteStat2(1,NewName);
           if (GAMES.WTGood) { OWasLike=true; SaveChampions(); Zv_Sound(S_Line);
                               invalidate();
                             }
            else Zv_Sound(S_Click);
         }

        
            if (DoIt && Mode==1 && touchX>aKeyL && touchX<cKeyL && touchY>bKeyL && touchY<dKeyL) 
              {  DoIt=false; Mode=10; Ok12=1; setContentView(R.layout.mkey); Zv_Sound(S_Click);   
     	      }
	    
        // twenty taps in a row on the caption switch to the demo licence
        if (DoIt && Mode==1 && touchX>aCaption && touchX<cCaption && touchY>bCaption && touchY<dCaption) 
          { DeleteKey++; 
            if (DeleteKey==20) 
              { GAMES.LicStat=3; GAMES.Demo=true; 
                DeleteKey=0; Zv_Sound(S_DemoLi);                
                GAMES.DiDKey="";
                NewName="Test-Owner";
        	    SaveChampions();
              }
          }
        if (DoIt && Mode==1 && (touchX<=aCaption || touchX>=cCaption || touchY<=bCaption || touchY>=dCaption)) 
          { DeleteKey=0; }

        
        if (DoIt && Mode==1 && touchX>aEarth && touchX<cEarth && touchY>bEarth && touchY<dEarth) 
          {  DoIt=false; Mode=6; GAMES.WTState=1; Zv_Sound(S_Click);
    	   }     
        
        if (DoIt && Mode==6 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
         { DoIt=false; Mode=1; Zv_Sound(S_Click); 
   	   }
        
        if (DoIt && !FlagAfterGame && Mode==2 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
          {  DoIt=false; Mode=1; Zv_Sound(S_Click); 
    	  }        

        if (DoIt && Mode==2 && FlagAfterGame && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
        {  DoIt=false;  GAMES.WTState=1;  Mode=7;  FlagAfterGame = false; 
		}	      	             
        
        if (DoIt && Mode==3 && touchX>aPole && touchX<cPole && touchY>bPole && touchY<dPole && ! Move && Win==0) 
          {  DoIt=false;
                 for (byte i=1;i<=7;i++)
            	 for (byte j=1;j<=7;j++)
                   if (touchX>aChips[i][j] && touchX<cChips[i][j] && touchY>bChips[i][j] && touchY<dChips[i][j]) 
    					 {  
    						if ((Gang<=18) && (A[i][j]==0) && (Etap==1))
    						  {  
    							 DoIt=false; SelI=i; SelJ=j;  Zv_Sound(S_Click);
     							 x_FlyFrom1=aChips2[Chip2];  y_FlyFrom1=bChips2[Chip2];
 	     						 x_FlyTo1=aChips[i][j];  y_FlyTo1=bChips[i][j];
		     					 x_Fly1=x_FlyFrom1;  y_Fly1=y_FlyFrom1; Savei1=2; Chip2=(byte)(Chip2-1); 
		     					 Move=true;
		     					 break;
    						  }
    						 if ((Gang>=19) && (A[i][j]==0) && (Etap==1) && FromI!=0) 
    						  {  
    	                         byte[] Re=Can((byte)2,A,FromI,FromJ);
    	                         boolean Bo=false;
    	                          for (byte k=1;k<=49;k++)
    	                           if (Re[k]==i && Re[k+1]==j) Bo=true;
    	                          if (Bo)
    	                            {	 
    	                            DoIt=false; SelI=i; SelJ=j; FromI=0; FromJ=0;   Zv_Sound(S_Click);
     								x_FlyTo1=aChips[SelI][SelJ];
    		     					y_FlyTo1=bChips[SelI][SelJ];
        	                        A[FroI][FroJ]=0;
    		     					Savei1=2; 
    		     					Move=true;
    		     					break;
    	                            }
    						  }
    					 if ((Gang>=19) && (A[i][j]==2) && (Etap==1)) 
    						{
    					   DoIt=false; FroI=i; FroJ=j;  FromI=i; FromJ=j;  Zv_Sound(S_Click);  
    					   x_FlyFrom1=aChips[FroI][FroJ];  y_FlyFrom1=bChips[FroI][FroJ];
    					   x_Fly1=x_FlyFrom1;  y_Fly1=y_FlyFrom1; Savei1=2;
    					   break;
    					}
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
                   
            if (DoIt && Mode==3 && touchX>aBtnGame && touchX<cBtnGame && touchY>bBtnGame && touchY<dBtnGame && !Move) 
            {  DoIt=false;  Mode=1; Zv_Sound(S_Click); 
               GAMES.NullStat();                   
                    if (Win==1) { GAMES.Stat[3]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==2) { GAMES.Stat[2]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==0 & PredNich) { GAMES.Stat[4]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    if (Win==0 & !PredNich) { GAMES.Stat[3]=1; GAMES.ServerWriteStat3(GAMES.Stat); }
                    
                    if (Win==0 & PredNich) { ScoreX=0; Win=3; }
                    if (Win==0 & !PredNich) { ScoreX=-CrushAc; Win=1; }
                    
                    GAMES.WTAccount=false;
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
                        if (Win==2) GAMES.WTAccount=true;
                      } 
                            
                    if (Win==2 & !GAMES.Demo)
                      { 
             	        Ok12=1;  setContentView(R.layout.main);
             	        Mode=4;
                      }
                    
                    if (GAMES.Demo) Zv_Sound(S_DemoLi);
                    FreeGame();
                    LoadMenu();

                    if (Win!=2 |GAMES.Demo) {
                    	boolean ready=UnityAds.isReady();
						if (!GAMES.LicOnLine && GAMES.ShowAdv && !NewName.equals("Test-Owner") && ready && GAMES.LicStat>=1) {
							UnityAds.show(MainActivity.this);
						}
					}
    	  }
                
            if (DoIt && Mode==7 && touchX>aMenuDown && touchX<cMenuDown && touchY>bMenuDown && touchY<dMenuDown) 
             {  DoIt=false; Mode=1;
             	boolean ready=UnityAds.isReady();
    			if (!GAMES.LicOnLine && GAMES.ShowAdv && !NewName.equals("Test-Owner") && ready && GAMES.LicStat>=1) {
    				UnityAds.show(MainActivity.this);
    			}
       	      }                 
      
            if (Mode==8 && touchX>aBtnTh && touchX<cBtnTh && touchY>bBtnTh && touchY<dBtnTh) 
             { 
            	DoIt=false;  Zv_Sound(S_Click); 
            	String url = LinkYandex;
   	  	        Intent i = new Intent(Intent.ACTION_VIEW);
		        i.setData(Uri.parse(url));
		        startActivity(i);      
            }
            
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
            
	        if (DoIt && Mode==22 && touchX>aBtnPr && touchX<cBtnPr && touchY>bBtnPr && touchY<dBtnPr) 
	        {  DoIt=false;  Mode=21; ModeAcc=21; Ok12=1;  Zv_Sound(S_Click); setContentView(R.layout.macc);
   	        }	        	 
	        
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
                 if (Good1) R0=Integer.parseInt(GAMES.ResultPOST);
                 String L=GAMES.UsersReadLics(N_G<=80); 
                 boolean Good2=GAMES.WTGood;                   	                    
                 boolean Good3=false;
                 if (L.length()>=80 & Good2) Good3=(L.substring(N_G-1,N_G).equals("Y")) ? true : false;
                 if (Good1) GAMES.AcUser.R04=R0; 
                 if (Good1 && Good2 && !Good3 && GAMES.AcUser.R04>=GAMES.Price)
                  {  GAMES.UsersSaveDiDs(-GAMES.Price);
                     boolean Good4=GAMES.WTGood;                  	                                    	  	  	                    	                         
                     if (N_G==1) L="Y"+L.substring(1,L.length());
                     if (N_G==80 & L.length()==80) L=L.substring(0,80-1)+"Y";
                     if (N_G==80 & L.length()> 80) L=L.substring(0,80-1)+"Y"+L.substring(80,L.length());
                     if (N_G>1 & N_G<80) L=L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());                   	                      
                     GAMES.UsersSaveLics(L,N_G<=80);
                     boolean Good5=GAMES.WTGood;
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
                if (!Good2 | !Good1) Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                if (GAMES.LicOnLine) GAMES.Demo=false;
                    
	      	 }
	         
	         if (DoIt && (Mode>=22 && Mode<=24) && touchX>aBtnAc && touchX<cBtnAc && touchY>bBtnAc && touchY<dBtnAc) 
	         {  DoIt=false;  Mode=1; Zv_Sound(S_Click); 
	          }

	         if (DoIt && Mode==0 && touchX>xBtnEr && touchX<xBtnEr+190 && touchY>yBtnEr && touchY<yBtnEr+29) 
	              {  DoIt=false; 
	              	 System.exit(Res); 
	              }	    	  	    
	    	
	         if (!DoIt) invalidate();
      }
      return true;
	}      	             
	    	
	}      	             

}
