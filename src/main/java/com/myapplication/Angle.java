/*
 * Holds a position and a top angle: 270 on even Screen2 levels, 90 on odd ones.
 */
package com.myapplication;

import java.util.Random;

public class Angle {
public float x,y;
Random rnd = new Random();
public int angleTop;
public Angle(){
	if(Screen2.level%2==0){
	angleTop = 270;
	}
	else{
		angleTop = 90;
	}
}

public Angle(int angle) {
	angleTop = angle;
}
}
