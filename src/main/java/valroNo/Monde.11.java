package valroNo;

import java.awt.Point;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

//METACLASSE - METAOBJET (le tout)
public class Monde implements Serializable{

    /**
     * Transient fields are not serialized. After deserialization, bresen, perso and jeuPan are
     * null unless they are set again.
     */
    transient Bresenham bresen = new Bresenham();

    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];

    transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    transient PanneauJeu jeuPan;


    String missString = "";


    public void tirMagique_CIBLEUR(Entite tireur,Entite outil,int dx,int dy,int x,int y){

        if (outil.getModele().compareTo("firebolt")==0){
            sonDistant(tireur,0,tireur.getCooX(),tireur.getCooY(),"./sons/fireballWhoosh.wav","whoosh","whoosh");
            // missString is a field and only firebolt sets it, so other tools reuse whatever image
            // was set last.
            missString = "./images/sorts/fire1.gif";
        }

        // This local copy shadows the field for the rest of the method.
        Bresenham bresen = this.bresen;
        Point[] tabCIBLEUR = bresen.bresenham_line(x,y,dx,dy);

        int dist = outil.getPortee();
        int d_skill = tireur.getDistance();
        Entite ici = new Entite();

        boolean touched = false;

        // Both rolls are made once per cast, so every target along the line faces the same attack
        // and defense rolls.
        int jetAtk = Resolution.roll();
        int jetDef = Resolution.roll();
        int domBase = 0;

        Point ciblePt = new Point(0,0);
        // The integer division runs before Math.round, so magie 57 gives 5, plus the tool's
        // missile damage.
        int objetDmgBase = Math.round(tireur.getMagie() / 10)+ outil.getMissileDmg();

        // Index 0 is skipped, and at most getPortee() cells are walked; the loop stops as soon as
        // something absorbs the bolt.
        for (int i = 1; i < tabCIBLEUR.length && i <= dist && !touched; i++){
            ciblePt = tabCIBLEUR[i];

            for (int z = 0; z < grille[(int)ciblePt.getX()][(int)ciblePt.getY()].size();z++) {
                try{
                    ici = (Entite) grille[(int) ciblePt.getX()][(int) ciblePt.getY()].get(z);

                    // A matching entity of class 101 is swapped for a Wall clone at the same cell.
                    // ici is pointed at the clone so the damage checks below apply to the new
                    // object.
                    if (ici.isClassId(101) && ici.getEstDansEau()==tireur.getEstDansEau()){

                        grille[(int) ciblePt.getX()][(int) ciblePt.getY()].remove(ici);

                        Wall c = ici.cloneWall();

                        c.setCooX((int) ciblePt.getX());
                        c.setCooY((int) ciblePt.getY());

                        grille[(int) ciblePt.getX()][(int) ciblePt.getY()].add(c);

                        ici = c;


                    }


                    if ( (!ici.isClassId(10) && ! ici.isClassId(11) &&
                            !ici.isClassId(12) && !ici.isClassId(150) && !ici.isCreatureId() && !ici.isObstacleId()
                            && !ici.isClassId(140) && !ici.getModele().equals("standardstairDOWN") && !ici.getCasse() &&
                            ici.getEstDansEau()==tireur.getEstDansEau() && !ici.isClassId(110)   ) )

                    {
                        if (ici.getModele().compareTo("explosivetrap")==0){
                            ici.effetPiege(ici,this,ici.getCooX(),ici.getCooY());
                        }

                        // Damage is negative when d_skill * jetAtk is under 30 and is clamped to 0
                        // below. For example, d_skill 3 and jetAtk 15 give (45 - 30) * 4 = 60, and
                        // resistance 20 leaves 40.
                        domBase = (d_skill * jetAtk - 30) * objetDmgBase;

                        int dmg = domBase - ici.getResistanceMat();
                        if (dmg < 0) dmg = 0;

                        ici.setStructureMat(ici.getStructureMat() - dmg);

                        // Messages are shown only for entities the player currently sees.
                        if (ici.getVisible() && perso.entitesVuesAR.contains(ici)  ){
                            message(ici.getNom()+" prend "+dmg+" points de degats structurels",false,"green");
                            message(ici.getNomE()+" takes "+dmg+" structural damage points",true,"green");
                        }


                        if (ici.getStructureMat() <= 0){
                            ici.setCasse(this,true);

                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
                                message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false,"green");
                                message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
                            }

                            CasusBelli.testPossession(this,ici,tireur,true);

                        }

                        sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kick.wav","bruit sourd","loud noise");

                        // The bolt carries on weakened. Each object hit subtracts a twentieth of
                        // its resistance, so resistance 40 costs 2 damage points.
                        objetDmgBase -= ici.getResistanceMat()/20;

                        // Only an object that survives the hit stops the bolt. A broken one lets
                        // it continue to the next cell.
                        if (!ici.getCasse()){touched = true;}

                        if (objetDmgBase <= 0){
                            touched = true;
                        }



                    }



                    if ( ( ici.isClassId(140) || ici.isObstacleId() ) && !ici.getCasse() &&
                            !ici.getOuvert() && ici.getEstDansEau()==tireur.getEstDansEau() ){

                        domBase = (d_skill * jetAtk - 30) * objetDmgBase;

                        int dmg = domBase - ici.getResistanceMat();
                        if (dmg < 0) dmg = 0;

                        ici.setStructureMat(ici.getStructureMat() - dmg);

                        if (ici.getVisible() && tireur == perso){
                            message(ici.getNom()+" prend "+dmg+" points de degats structurels",false,"green");
                            message(ici.getNomE()+" takes "+dmg+" structural damage points",true,"green");
                        }

                        if (ici.getStructureMat() <= 0){
                            ici.setCasse(this,true);

                            if (ici.getVisible() && perso.entitesVuesAR.contains(tireur)){
                                message(tireur.getNom()+" a cass\u00e9 :"+ici.getNom(),false,"green");
                                message(tireur.getNomE()+" brake :"+ici.getNomE(),true,"green");
                            }


                        }

                        sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kick.wav","bruit sourd","loud noise");

                        objetDmgBase -= ici.getResistanceMat()/20;

                        if (!ici.getCasse()){touched = true;}

                        if (objetDmgBase <= 0){
                            touched = true;
                        }


                    }



                    if ((ici.isCreatureId() || ici.isClassId(150) ) && !ici.getMort()
                            && ici.getEstDansEau()==tireur.getEstDansEau()){

                        CasusBelli.testPossession(this,ici,tireur,true);

                        int modDefense = 1;

                        // A target that has not seen the shooter defends at half value. With
                        // dexterity 10 and jetDef 12, the threshold drops from 120 to 60.
                        if (!ici.getObjetsVusParCreature().contains(tireur)){
                            modDefense = 2;
                            System.out.println(ici.getNom()+ " modDefense "+modDefense);
                        }

                        if ( d_skill * jetAtk > ici.getDexterite() * jetDef / (modDefense)){

                            // Armour counts twice: once in the defense product and again as armour
                            // * 10 subtracted below. For example, with 45 attack, dexterity 10,
                            // armour 2, jetDef 3 and modDefense 1, the result is (45 - 36) * 4 =
                            // 36, then 36 - 20 = 16.
                            domBase =  (d_skill * jetAtk - (ici.getDexterite() + ici.getbonusDefArmure()) * jetDef / (modDefense)) * objetDmgBase;

                            int dmg = domBase - ici.getbonusDefArmure() * 10;
                            if (dmg < 0) dmg = 0;

                            ici.setCurrentHitPts(ici.getCurrentHitPts() - dmg);
                            if (ici==perso){tireur.setCetteCreatureProvoqueUnePause(true);}

                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) ){
                                message(ici.getNom()+" prend "+dmg+" points de degats",false,"red");
                                message(ici.getNomE()+" takes "+dmg+" damage points",true,"red");
                            }

                            sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/bump.wav","bruit sourd","loud noise");

                            if (ici.getCurrentHitPts() < 1){
                                ici.setMort(this,true,(int)ciblePt.getX(),(int)ciblePt.getY());
                                ici.duSangSurLesMurs(this);

                                sonDistant(tireur,0,ici.getCooX(),ici.getCooY(),"./sons/kill1.wav","cri d'agonie","someone's dying");

                                if (ici.getVisible() && perso.entitesVuesAR.contains(ici) ){
                                    message(ici.getNom()+" EST MORT",false,"red");
                                    message(ici.getNomE()+" IS DEAD",true,"red");
                                }
                                if (tireur==perso){
                                    message("Vous gagnez "+(ici.getNiveau()*250)+" points d experience",false,"green");
                                    message("You earn "+(ici.getNiveau()*250)+" experience points",true,"green");
                                    // Experience is 250 per level of the victim, and it is granted
                                    // only when the player fired.
                                    perso.setXp(perso.getXp() + ici.getNiveau() * 250);
                                    perso.testExperience();
                                }
                            }

                            // Constitution soaks the remaining bolt strength, so a tough creature
                            // can stop the bolt even when it dies.
                            objetDmgBase -=ici.getConstitution();
                            if (!ici.getMort()){touched = true;}
                            if (objetDmgBase <= 0){
                                touched = true;
                            }

                        }
                        else {
                            // A dodge leaves the bolt flying on toward the next cells.
                            touched = false;
                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur)){
                                message(ici.getNom()+" esquive le sort de "+tireur.getNom(),false,"green");
                                message(ici.getNomE()+" dodges the spell of "+tireur.getNomE(),true,"green");
                            }

                        }

                        // Hostility only arises if the target saw the shooter and survived. The
                        // player never turns hostile here.
                        if (!ici.getMort()&&!ici.getEnnemiAL_ENTITE().contains(tireur) && ici!=perso && ici.getObjetsVusParCreature().contains(tireur)){
                            ici.devientEnnemiDe(tireur,this);
                            if (ici.getVisible() && perso.entitesVuesAR.contains(ici) && perso.entitesVuesAR.contains(tireur) && ici!=perso){
                                message(ici.getNom()+" devient hostile \u00e0 l'\u00e9gard de "+tireur.getNom(),false,"green");
                                message(ici.getNomE()+" is becoming hostile to "+tireur.getNomE(),true,"green");
                            }
                        }

                    }

                }catch(NoSuchElementException exc){}
            }

            // Here i still indexes the cell where the bolt stopped, because the loop test runs
            // only after this block.
            if (touched){
                if (tireur == perso){
                    jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()),missString);
                }
                else{
                    jeuPan.terrainPanel.animationCIBLEUR_CREATURE(
                            bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)tabCIBLEUR[i].getX(),(int)tabCIBLEUR[i].getY()),
                            missString);
                }


            }
        }


            // On a miss the animation ends at the last cell examined: the range limit or the end
            // of the line. It is (0,0) if no cell was walked.
            if (!touched){
                if (tireur == perso){
                    jeuPan.terrainPanel.animationCIBLEUR(bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()),missString);
                }
                else{
                    jeuPan.terrainPanel.animationCIBLEUR_CREATURE(
                            bresen.bresenham_line(tireur.getCooX(),tireur.getCooY(),(int)ciblePt.getX(),(int)ciblePt.getY()),
                            missString);
                }

            }

    }



}
