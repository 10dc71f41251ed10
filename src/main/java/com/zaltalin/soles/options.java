/*
 * Collects the order details for two foot photos. onCreate shows both images, fills a half-step
 * size spinner and three pairs of list widgets from string-array resources, and each plain
 * spinner's listener records its pick in a field. getData later reads the radio groups, the three
 * multi-select spinners and the stored size into one comma-separated string. Submit, Back and any
 * activity result each move on to another screen.
 */
package com.zaltalin.soles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

public class options extends Activity{
	
	Spinner sizeList;
	Spinner athleticList;
	Spinner generalList;
	Spinner diabeticList;
	MultiSelectSpinner gen;
	MultiSelectSpinner ath;
	MultiSelectSpinner dia;
	private String size;
	private String athletics;
	private String generals;
	private String diabetics;
	ImageView p1;
	ImageView p2;
	/**
	 * Filled in onCreate; the size listener indexes it directly, so its order must match the
	 * adapter's.
	 */
	ArrayList<String> sizes = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_options);
		 p1 =findViewById(R.id.pic1);
		 p2 = findViewById(R.id.pic2);
		 // The first picture arrives as the "pfile1" extra, the second as the Intent's data URI.
		 p1.setImageURI(getIntent().getParcelableExtra("pfile1"));
		 p2.setImageURI(getIntent().getData());
	    // 0.5 is exact in binary, so the float steps don't drift: 50 entries from "0.0", "0.5" up
	    // to "24.5".
	    for(float i=0; i<25;i+=.5)
	    {
	    	sizes.add(Float.toString(i));
	    }
	    sizeList = findViewById(R.id.footSize);
	    
		sizeList.setAdapter(new ArrayAdapter<String>(this, R.layout.simple_custom_spinner, sizes));
        sizeList.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
		         // size stays null until a selection arrives; getData then appends the text
		         // "null".
		         size =sizes.get(position);  
			}
			 public void onNothingSelected(AdapterView<?> parent) {	
					Toast.makeText(getApplicationContext(), "Be Sure To Select a Size and age Category", Toast.LENGTH_SHORT).show();
				  }
		});
       
          
	        
        gen=findViewById(R.id.gen);
        // The multi-select spinner and the plain spinner below share the general array, so one
        // list is offered in both widgets.
        gen.setItems(getResources().getStringArray(R.array.general));
	    generalList = findViewById(R.id.general);
	    generalList.setAdapter(ArrayAdapter.createFromResource(this, R.array.general, R.layout.simple_custom_spinner));
        generalList.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
		         // position indexes the same resource array the adapter was built from, so the
		         // lookup matches the shown item.
		         generals = getResources().getStringArray(R.array.general)[position];  
			}
			 public void onNothingSelected(AdapterView<?> parent) {	
					Toast.makeText(getApplicationContext(), "Be Sure To Select a Size and age Category", Toast.LENGTH_SHORT).show();
				  }
		});
      
        
        
        ath=findViewById(R.id.ath);
        ath.setItems(getResources().getStringArray(R.array.athletic));
	    athleticList= findViewById(R.id.athletic);
	    
	    athleticList.setAdapter(ArrayAdapter.createFromResource(this, R.array.athletic, R.layout.simple_custom_spinner));
	     athleticList.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
		         athletics = getResources().getStringArray(R.array.athletic)[position];  
			}
			 public void onNothingSelected(AdapterView<?> parent) {	
					Toast.makeText(getApplicationContext(), "Be Sure To Select a Size and age Category", Toast.LENGTH_SHORT).show();
					
				  }
		});
       
         
       
        dia=findViewById(R.id.dia);
        dia.setItems(getResources().getStringArray(R.array.diabetic));
	    diabeticList=findViewById(R.id.diabetic);
	    diabeticList.setAdapter(ArrayAdapter.createFromResource(this, R.array.diabetic, R.layout.simple_custom_spinner));
	    diabeticList.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
		         diabetics = getResources().getStringArray(R.array.diabetic)[position];  
			}
			 public void onNothingSelected(AdapterView<?> parent) {	
					Toast.makeText(getApplicationContext(), "Be Sure To Select a Size and age Category", Toast.LENGTH_SHORT).show();
				  }
		});
      
	    
	}//end of oncreate

	public void Submit(View view){
	
		Time now = new Time();
		now.setToNow();
		
	 	Intent i = new Intent(this, confirmPage.class);
		startActivity(i);
	  	
	}
	
	
	/**
	 * Builds the string by plain concatenation, each multi-select part through its string form.
	 * Example: with Mens and red checked and size 9.5 picked, the result is ",mens,red," followed
	 * by the gen, ath and dia strings separated by commas, then ",9.5".
	 */
	public String getData() {
	    RadioGroup gender=findViewById(R.id.gender);
	    String information = "" ;
	    switch(gender.getCheckedRadioButtonId())
	    {
	    case R.id.mens:
	        information+=",mens,";
	        break;
	    // Covers Womens and also no checked button (-1), so gender is never left out.
	    default:
	        information+=",womens,";
	    }
	    RadioGroup color=findViewById(R.id.color);
	    // With no color checked, no case matches and nothing is added, leaving two commas in a
	    // row.
	    switch(color.getCheckedRadioButtonId())
	    {
	    case R.id.dblue:
	        information+="dark blue";
	        break;
	    case R.id.red:
	        information+="red";
	      break;
	    case R.id.purple:
	        information+="purple";
	        break;
	    case R.id.green:
	        information+="green";
	        break;
	    case R.id.orange:
	        information+="orange";
	        break;
	    case R.id.lblue:
	        information+="light blue";
	        break;
	    case R.id.yellow:
	        information+="yellow";
	        break;
	    case R.id.pink:
	        information+="pink";
	        break;
	    }
	    information +=",";
	    information += gen.getSelectedStrings();
	    information +=",";
	    information += ath.getSelectedStrings();
	    information +=",";
	    information += dia.getSelectedStrings();
	    information +=",";
	    information += size;
	    return information;

	}
	
	
	/**
	 * Opens confirmPage for any request or result code, cancelled results included.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent i = new Intent(this, confirmPage.class);
		startActivity(i);
	
	}
	@Override
	public void onBackPressed(){
		// Back does not call super; CLEAR_TOP returns to an existing StartScreen by finishing the
		// activities above it.
		Intent i = new Intent(this,StartScreen.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		startActivity(i);
		
	}
	
	
}
