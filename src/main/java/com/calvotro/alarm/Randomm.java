/*
 * Lets the user pick how many random daily alarms to have, from 1 to 10, and switches them on or
 * off with a single button. The count stored in MyDataBase decides the button's action. When it is
 * above zero, the click cancels the alarms with ids from 21 upward and clears the random rows.
 * Otherwise it creates that many alarms at random free times through AlarmHelper. The wheel
 * listeners keep number in step with the wheel, and a help dialog opens on the first visit only.
 */
package com.calvotro.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.calvotro.alarm.alarm.AlarmHelper;
import com.calvotro.alarm.bean.Alarm;
import com.calvotro.alarm.database.MyDataBase;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class Randomm extends Activity {

	/**
	 * Count chosen on the wheel. It stays 1 until the wheel reports a change, so pressing the
	 * button without touching the wheel creates one alarm.
	 */
	private int number = 1;
	/**
	 * Number of random alarms stored in the database; a value above zero means the feature is on.
	 */
	private int cunNumber = 0;
	
	/**
	 * First-visit flag kept in the "data" preferences; 0 means the help dialog has not been shown
	 * yet.
	 */
	private int ifhelp = 0;
	
	private ImageButton btn_back ;
	private Button set_OpenButton;
	private AlarmHelper alarmHelper;
	private SharedPreferences sp;
	private MyDataBase md;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.random);  
		set_OpenButton = (Button) findViewById(R.id.random_setOpen);
		md = new MyDataBase(this);
		
		// Must be read before initWheel, which uses this count to position the wheel and label the
		// button.
		cunNumber = md.queryRandomAlarmNumber();
		
		initWheel(R.id.random_number_choice);
		
		alarmHelper = new AlarmHelper(this);
		
		sp = this.getSharedPreferences("data", MODE_PRIVATE);
		ifhelp = sp.getInt("ifhelp", 0);
		// The flag is set to 1 and committed right after the dialog opens, so help appears
		// automatically only once.
		if (ifhelp == 0) {
			alertHelp();
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("ifhelp", 1);
			editor.commit();
		}
		
		btn_back = (ImageButton) findViewById(R.id.random_back);
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Randomm.this.finish();
				Randomm.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});
		
		set_OpenButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				cunNumber = md.queryRandomAlarmNumber();
				
				// For example, a stored count of 3 cancels ids 21, 22 and 23, the same ids the
				// creating loop assigns.
				if (cunNumber> 0) {
					/*开始状态*/
					for (int i = 1; i < cunNumber+1; i++) {
						alarmHelper.cancleAlarm(i+20);
					}
					md.clearRandom();
					set_OpenButton.setText("开启");
					cunNumber = 0;
					// cunNumber is now 0, so the wheel goes back to its first item; this call also
					// registers the wheel listeners again.
					initWheel(R.id.random_number_choice);
					Toast.makeText(Randomm.this,"随机取消成功",Toast.LENGTH_SHORT).show();
				}else {
					/*关闭状态*/
					System.out.println(number);
					Random ran = new Random(System.currentTimeMillis());
					for (int i = 1; i<number+1;i++) {
						// Hours fall from 9 to 20 and minutes from 0 to 58.
						int hour = ran.nextInt(12)+9;
						int minute = ran.nextInt(59);
						// When an alarm already exists at that time, i-- repeats the same slot
						// with a new draw, so the alarms are made at distinct times.
						if (md.ifExit(hour,minute)) {
							i--;
						}else {
							// The id i+20 matches the cancel loop's range. The row is inserted
							// before queryStringAlarmById reads it back.
							Alarm alarm = new Alarm(i+20,hour, minute, 1, md.queryStringMessage());
							md.insertAlarm(alarm);
							alarmHelper.setAllarmAndAudio(i+20,hour, minute, md.queryStringAlarmById(i+20));
						} 
					}
					System.out.println(cunNumber);
					set_OpenButton.setText("关闭");
					Toast.makeText(Randomm.this,"随机设定成功",Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
	}
	
	
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, "帮助").setIcon(android.R.drawable.ic_menu_help);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Item id 0 is the help entry added in onCreateOptionsMenu.
		case 0:
			alertHelp();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void alertHelp() {
		new AlertDialog.Builder(this)
		.setTitle("帮助")
		.setIcon(android.R.drawable.ic_menu_help)
		.setMessage("请选择每天随机提醒的次数，为了避免打扰您的休息，提醒默认会在早上8点到晚上10点这段时间随机开启，"
				+ "此功能为手机一个月都不会响一次的广大单身带来幸福。")
		.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface v, int i) {v.cancel();}}).show();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	
	private void initWheel(int id) {
		WheelView wheel = getWheel(id);
		// Indexes 0 to 9 show values 1 to 10, so the index is the count minus 1.
		wheel.setAdapter(new NumericWheelAdapter(1, 10));
		System.out.println(cunNumber);
		if (cunNumber > 0) {
			wheel.setCurrentItem(cunNumber-1);
			set_OpenButton.setText("关闭");
		}else {
			wheel.setCurrentItem(0);
		}
		
		
		wheel.addChangingListener(changedListener);
		wheel.addScrollingListener(scrolledListener);
		
		wheel.setCyclic(true);
		wheel.setInterpolator(new AnticipateOvershootInterpolator());
	}
	
/**
 * True while the user drags, so onChanged skips the values in between and onScrollingFinished
 * reads only the final one.
 */
private boolean wheelScrolled = false;
	
	OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
            wheelScrolled = true;
        }
        public void onScrollingFinished(WheelView wheel) {
            wheelScrolled = false;
            updateStatus();
        }
    };
    
    
    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
                updateStatus();
            }
        }
    };
    
    
    /**
	 * Reads the selected reminder count from the wheel
	 */
	private void updateStatus() {
		// For example, wheel index 4 gives "5" from getAllCode, so number becomes 5.
		number = Integer.valueOf(getAllCode());
	}
	
	private WheelView getWheel(int id) {
    	return ((WheelView) findViewById(id));
    }
	
	private String getAllCode() {
    	return ""+ (getWheel(R.id.random_number_choice).getCurrentItem()+1);
	}
}
