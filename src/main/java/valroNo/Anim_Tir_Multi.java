/*
 * Holds one multi-shot animation's state: an array of points, a missile image path and a current
 * index into that array.
 */
package valroNo;

import java.awt.Point;

public class Anim_Tir_Multi {

    public Anim_Tir_Multi(Point[] tablo_de_tir_AR, String imageMissileStr){
        this.tablo_de_tir_AR = tablo_de_tir_AR;
        this.imageMissileStr = imageMissileStr;

    }

    public void setIndexTir (int it){indexTIR = it;}
    public int getIndexTir (){return indexTIR;}

    public void setImageMissileStr(String it){imageMissileStr = it;}
    public String getImageMissileStr(){return imageMissileStr;}

    public void setTablo_de_tir_AR(Point[] it){tablo_de_tir_AR = it;}
    public Point[] getTablo_de_tir_AR(){return tablo_de_tir_AR;}

    /**
     * Starts at 0; nothing here bounds it against the array length.
     */
    private int indexTIR = 0;
    private Point[] tablo_de_tir_AR;
    private String imageMissileStr;
}
