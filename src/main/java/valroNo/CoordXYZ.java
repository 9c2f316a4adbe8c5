/*
 * Pairs an Entite reference with three integer coordinates, all fixed by the constructor and only
 * read back through the getters, since no method changes them after construction. Java
 * serialization of an instance also writes the referenced Entite, so that object's class must be
 * serializable too or writing fails with NotSerializableException.
 */
package valroNo;

import java.io.Serializable;

/**
 * An instance has no defaults to rely on: the zero initialisers on the coordinate fields are
 * always overwritten by the only constructor.
 */
public class CoordXYZ implements Serializable {

//  Entité en cause
    private Entite objet;

//  Coordonnées X, Y et Z
    private int wX=0;
    private int wY=0;
    private int wZ=0;


//  #################################################################################################
//  #################################################################################################
//  CONSTRUCTEUR
//  #################################################################################################
//  #################################################################################################

    public CoordXYZ(Entite objet, int wX, int wY, int wZ) {

        // The reference is stored as given, so later changes made to that Entite elsewhere show
        // through getEntite.
        this.objet = objet;

        this.wX = wX;
        this.wY = wY;
        this.wZ = wZ;

    }


//  #################################################################################################
//  #################################################################################################
//  Définitions des GETTERS
//  #################################################################################################
//  #################################################################################################

    public Entite getEntite() { return objet; }
    /**
     * The getters return the stored values unchanged, with no offset or range check applied.
     */
    public int getWX() { return wX; }
    public int getWY() { return wY; }
    public int getWZ() { return wZ; }


//  #################################################################################################
//  #################################################################################################
//  Fin de la classe
//  #################################################################################################
//  #################################################################################################


}
